/*
 * Exception type for privacy policy errors; it carries the given code and message through
 * BaseException.
 */
package cn.lorrevo.mmp.member_info.api.exception;

import cn.lorrevo.mmp.common.code_and_msg.ICodeAndMsg;
import cn.lorrevo.mmp.common.exception.base.BaseException;

public class PrivacyPolicyException extends BaseException {
    public PrivacyPolicyException(ICodeAndMsg codeAndMsg){
        super(codeAndMsg);
    }
}
