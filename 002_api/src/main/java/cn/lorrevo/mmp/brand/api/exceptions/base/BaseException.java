/*
 * Root of the module's checked exceptions: each constructor resolves a code and a message from a
 * ResponseCode, a RestCode or raw strings, and keeps them in its own fields rather than passing
 * them to Exception.
 */
package cn.lorrevo.mmp.brand.api.exceptions.base;

import cn.lorrevo.mmp.brand.api.constant.ResponseCode;

import com.pcgroup.framework.common.entity.RestCode;

/**
 * 基础异常类
 */
public class  BaseException extends Exception {

    private String code;
    private String message;

    public BaseException(ResponseCode returnCode) {
        this.code = returnCode.getCode();
        this.message = returnCode.getMessage();
    }

    /**
     * Only the code comes from the ResponseCode; the given message replaces the ResponseCode's
     * own.
     */
    public BaseException(ResponseCode returnCode, String message) {
        this.code = returnCode.getCode();
        this.message = message;
    }

    public BaseException(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public BaseException(RestCode restCode) {
        this.code = restCode.getCode();
        this.message = restCode.getMessage();
    }

    public String getCode() {
        return code;
    }

    /**
     * Overridden because no constructor passes a message to Exception, whose detail message
     * therefore stays null; callers and HandlerException see the stored message instead.
     */
    @Override
    public String getMessage() {
        return message;
    }
}
