/*
 * Builds the uniform reply envelope of code, message and payload; every static factory funnels
 * into build, with success defaulting to RESPONSE_SUCCESS and error(T) to RESPONSE_FAILURE.
 */
package cn.lorrevo.mmp.common.api;

import cn.lorrevo.mmp.common.code_and_msg.CodeAndMsg;
import cn.lorrevo.mmp.common.code_and_msg.ICodeAndMsg;

import lombok.Data;

/**
 * 通用响应
 */
@Data
public class Response<T> {

    private String resultCode;

    private String resultMessage;

    private T data;

    /**
     * Success with no payload; data stays null.
     */
    public static <T> Response<T> success() {
        return success(CodeAndMsg.RESPONSE_SUCCESS, null);
    }

    /**
     * An ICodeAndMsg argument picks the more specific success(ICodeAndMsg) overload instead, so it
     * never becomes data.
     */
    public static <T> Response<T> success(T data) {
        return success(CodeAndMsg.RESPONSE_SUCCESS, data);
    }

    public static <T> Response<T> success(ICodeAndMsg codeAndMsg) {
        return success(codeAndMsg, null);
    }

    public static <T> Response<T> success(ICodeAndMsg codeAndMsg, T data) {
        return build(codeAndMsg.getCode(), codeAndMsg.getMsg(), data);
    }

    public static <T> Response<T> error(ICodeAndMsg codeAndMsg) {
        return build(codeAndMsg.getCode(), codeAndMsg.getMsg(), null);
    }

    /**
     * Uses the generic failure code and message, keeping data for the caller.
     */
    public static <T> Response<T> error(T data) {
        return build(CodeAndMsg.RESPONSE_FAILURE.getCode(), CodeAndMsg.RESPONSE_FAILURE.getMsg(), data);
    }

    public static <T> Response<T> error(String code, String msg) {
        return build(code, msg, null);
    }

    public static <T> Response<T> error(String code, String msg, T data) {
        return build(code, msg, data);
    }

    /**
     * Every factory ends here, so the three fields are always set together.
     */
    private static <T> Response<T> build(String code, String msg, T data) {
        Response<T> response = new Response<>();
        response.setResultCode(code);
        response.setResultMessage(msg);
        response.setData(data);
        return response;
    }
}
