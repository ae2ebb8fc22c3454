/*
 * Checked exception carrying a code and message from a ResponseCode, optionally with a replacement
 * message; HandlerException returns both as an error response.
 */
package cn.lorrevo.mmp.brand.api.exceptions;

import cn.lorrevo.mmp.brand.api.constant.ResponseCode;
import cn.lorrevo.mmp.brand.api.exceptions.base.BaseException;

/**
 * 开通账户异常
 */
public class AddAccountException extends BaseException {

    public AddAccountException(ResponseCode returnCode) {
        super(returnCode);
    }

    public AddAccountException(ResponseCode returnCode, String message) {
        super(returnCode, message);
    }
}
