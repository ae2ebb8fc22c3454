/*
 * Checked exception whose code and message come from a ResponseCode, a framework RestCode, or two
 * raw strings; HandlerException returns them to the client as an error response.
 */
package cn.lorrevo.mmp.brand.api.exceptions;

import cn.lorrevo.mmp.brand.api.constant.ResponseCode;
import cn.lorrevo.mmp.brand.api.exceptions.base.BaseException;

import com.pcgroup.framework.common.entity.RestCode;

/**
 * 开卡异常
 */
public class OpenCardException extends BaseException {

    public OpenCardException(ResponseCode returnCode) {
        super(returnCode);
    }

    public OpenCardException(RestCode restCode) {
        super(restCode);
    }

    public OpenCardException(String code, String message) {
        super(code, message);
    }
}
