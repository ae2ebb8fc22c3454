/*
 * Checked exception carrying a ResponseCode's code with either its own message or a supplied one,
 * reported to clients by HandlerException.
 */
package cn.lorrevo.mmp.brand.api.exceptions;

import cn.lorrevo.mmp.brand.api.constant.ResponseCode;
import cn.lorrevo.mmp.brand.api.exceptions.base.BaseException;

/**
 * 设置批次异常
 */
public class SetSegmentException extends BaseException {

    public SetSegmentException(ResponseCode returnCode) {
        super(returnCode);
    }

    public SetSegmentException(ResponseCode returnCode, String message) {
        super(returnCode, message);
    }
}
