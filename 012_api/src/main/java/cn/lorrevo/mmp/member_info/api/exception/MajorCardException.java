/*
 * Checked exception type for major card errors; it passes the given code and message to
 * BaseException.
 */
package cn.lorrevo.mmp.member_info.api.exception;

import cn.lorrevo.mmp.common.code_and_msg.ICodeAndMsg;
import cn.lorrevo.mmp.common.exception.base.BaseException;

public class MajorCardException extends BaseException {
    public MajorCardException(ICodeAndMsg codeAndMsg) {
        super(codeAndMsg);
    }
}
