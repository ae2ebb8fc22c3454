/*
 * Checked exception that takes its code and message from either a ResponseCode or a framework
 * RestCode, which HandlerException then returns unchanged.
 */
package cn.lorrevo.mmp.brand.api.exceptions;

import cn.lorrevo.mmp.brand.api.constant.ResponseCode;
import cn.lorrevo.mmp.brand.api.exceptions.base.BaseException;

import com.pcgroup.framework.common.entity.RestCode;

public class QueryDefaultException extends BaseException {
    public QueryDefaultException(ResponseCode returnCode) {
        super(returnCode);
    }

    public QueryDefaultException(RestCode restCode) {
        super(restCode);
    }
}
