/*
 * Exception type for segment and account errors; the given code and message go straight to
 * BaseException.
 */
package cn.lorrevo.mmp.member_info.api.exception;

import cn.lorrevo.mmp.common.code_and_msg.ICodeAndMsg;
import cn.lorrevo.mmp.common.exception.base.BaseException;

public class SegmentAndAccountException extends BaseException {
    public SegmentAndAccountException(ICodeAndMsg codeAndMsg) {
        super(codeAndMsg);
    }
}
