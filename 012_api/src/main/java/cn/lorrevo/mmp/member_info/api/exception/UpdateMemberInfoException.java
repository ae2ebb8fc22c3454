/*
 * Exception type raised when updating member info fails; it forwards its code and message to
 * BaseException.
 */
package cn.lorrevo.mmp.member_info.api.exception;

import cn.lorrevo.mmp.common.code_and_msg.ICodeAndMsg;
import cn.lorrevo.mmp.common.exception.base.BaseException;

/**
 * @Description 更新会员信息异常
 **/
public class UpdateMemberInfoException extends BaseException {
    public UpdateMemberInfoException(ICodeAndMsg codeAndMsg) {
        super(codeAndMsg);
    }
}
