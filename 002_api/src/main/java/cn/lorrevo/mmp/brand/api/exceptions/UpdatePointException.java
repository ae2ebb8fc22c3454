/*
 * Checked exception thrown by PointOrderHelper when a point request fails its checks, carrying a
 * ResponseCode's code and message.
 */
package cn.lorrevo.mmp.brand.api.exceptions;

import cn.lorrevo.mmp.brand.api.constant.ResponseCode;
import cn.lorrevo.mmp.brand.api.exceptions.base.BaseException;

/**
 * 变更积分异常
 */
public class UpdatePointException extends BaseException {

    public UpdatePointException(ResponseCode returnCode) {
        super(returnCode);
    }

    public UpdatePointException(ResponseCode returnCode, String message) {
        super(returnCode, message);
    }
}
