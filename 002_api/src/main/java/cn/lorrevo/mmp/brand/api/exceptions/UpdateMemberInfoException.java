/*
 * Checked exception carrying a ResponseCode's code together with either that code's message or a
 * supplied replacement, later reported by HandlerException.
 */
package cn.lorrevo.mmp.brand.api.exceptions;

import cn.lorrevo.mmp.brand.api.constant.ResponseCode;
import cn.lorrevo.mmp.brand.api.exceptions.base.BaseException;

/**
 * 更新会员信息异常
 */
public class UpdateMemberInfoException extends BaseException {

    public UpdateMemberInfoException(ResponseCode returnCode) {
        super(returnCode);
    }

    public UpdateMemberInfoException(ResponseCode returnCode, String message) {
        super(returnCode, message);
    }
}
