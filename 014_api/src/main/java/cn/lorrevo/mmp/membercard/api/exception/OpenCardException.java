/*
 * Exception thrown when opening a member card fails; it carries an ICodeAndMsg code and message.
 */
package cn.lorrevo.mmp.membercard.api.exception;

import cn.lorrevo.mmp.common.code_and_msg.ICodeAndMsg;
import cn.lorrevo.mmp.common.exception.base.BaseException;

public class OpenCardException extends BaseException {

    public OpenCardException(ICodeAndMsg codeAndMsg) {
        super(codeAndMsg);
    }

}
