/*
 * An unchecked exception that carries a Responder alongside its message, so a handler can return
 * that response directly.
 */
package cn.lorrevo.mmp.common.siebel.exception;

import cn.lorrevo.mmp.common.siebel.model.web.Responder;

/**
 * 系统异常类
 */
public class WsbException extends RuntimeException{
    private static final long serialVersionUID = 1L;
    private Responder responder;

    public WsbException(Responder responder, String message) {
        super(message);
        this.responder = responder;
    }

    public Responder getResponder() {
        return responder;
    }
}
