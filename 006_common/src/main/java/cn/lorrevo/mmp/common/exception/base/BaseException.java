/*
 * Unchecked exception carrying an ICodeAndMsg, so it can be turned into a coded reply.
 */
package cn.lorrevo.mmp.common.exception.base;

import cn.lorrevo.mmp.common.code_and_msg.CodeAndMsg;
import cn.lorrevo.mmp.common.code_and_msg.ICodeAndMsg;

/**
 * 业务异常基类, 携带返回给调用方的code及msg
 */
public class BaseException extends RuntimeException {

    private final ICodeAndMsg codeAndMsg;

    /**
     * The message is the code's msg; a null codeAndMsg throws NullPointerException here.
     */
    public BaseException(ICodeAndMsg codeAndMsg) {
        super(codeAndMsg.getMsg());
        this.codeAndMsg = codeAndMsg;
    }

    /**
     * Wraps any cause under RESPONSE_SYSTEM_FAILURE; the message becomes the cause's toString.
     */
    public BaseException(Throwable cause) {
        super(cause);
        this.codeAndMsg = CodeAndMsg.RESPONSE_SYSTEM_FAILURE;
    }

    public ICodeAndMsg getCodeAndMsg() {
        return codeAndMsg;
    }

    public String getCode() {
        return codeAndMsg.getCode();
    }
}
