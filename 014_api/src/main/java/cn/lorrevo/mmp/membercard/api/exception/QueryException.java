/*
 * Exception for failed queries; it passes its ICodeAndMsg code and message to BaseException.
 */
package cn.lorrevo.mmp.membercard.api.exception;

import cn.lorrevo.mmp.common.code_and_msg.ICodeAndMsg;
import cn.lorrevo.mmp.common.exception.base.BaseException;

public class QueryException  extends BaseException {

    public QueryException(ICodeAndMsg codeAndMsg) {
        super(codeAndMsg);
    }
}
