/*
 * Checked exception built from a ResponseCode, a ResponseCode with a replacement message, or a
 * framework RestCode; BaseException stores the resulting code and message for HandlerException to
 * report.
 */
package cn.lorrevo.mmp.brand.api.exceptions;

import cn.lorrevo.mmp.brand.api.constant.ResponseCode;
import cn.lorrevo.mmp.brand.api.exceptions.base.BaseException;

import com.pcgroup.framework.common.entity.RestCode;

/**
 * 查询异常
 */
public class QueryStatusException extends BaseException {

    public QueryStatusException(ResponseCode returnCode) {
        super(returnCode);
    }

    public QueryStatusException(ResponseCode returnCode, String message) {
        super(returnCode, message);
    }

    public QueryStatusException(RestCode restCode) {
        super(restCode);
    }
}
