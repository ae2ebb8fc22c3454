/*
 * Stand-in for the outside framework com.pcgroup.framework, which no registry serves:
 * only the members this project calls.
 */
package com.pcgroup.framework.api.entity;

import com.pcgroup.framework.common.entity.IRestCode;
import com.pcgroup.framework.common.entity.RestCode;

import lombok.Data;

/**
 * Reply envelope: resultCode "0" means success.
 */
@Data
public class Response<T> {

    private String resultCode;

    private String resultMessage;

    private T data;

    public static <T> Response<T> success() {
        return success(RestCode.SUCCESS.getCode(), RestCode.SUCCESS.getMessage(), null);
    }

    public static <T> Response<T> success(T data) {
        return success(RestCode.SUCCESS.getCode(), RestCode.SUCCESS.getMessage(), data);
    }

    public static <T> Response<T> success(String resultCode, String resultMessage) {
        return success(resultCode, resultMessage, null);
    }

    public static <T> Response<T> success(String resultCode, String resultMessage, T data) {
        Response<T> response = new Response<>();
        response.setResultCode(resultCode);
        response.setResultMessage(resultMessage);
        response.setData(data);
        return response;
    }

    public static <T> Response<T> error(IRestCode restCode) {
        return error(restCode.getCode(), restCode.getMessage());
    }

    public static <T> Response<T> error(String resultCode, String resultMessage) {
        return success(resultCode, resultMessage, null);
    }
}
