/*
 * Exception type for password errors; it hands the supplied code and message to BaseException
 * unchanged.
 */
package cn.lorrevo.mmp.member_info.api.exception;

import cn.lorrevo.mmp.common.code_and_msg.ICodeAndMsg;
import cn.lorrevo.mmp.common.exception.base.BaseException;

/**
 * @Description 密码异常
 */
public class PwdException extends BaseException {
    public PwdException(ICodeAndMsg codeAndMsg) {
        super(codeAndMsg);
    }
}
