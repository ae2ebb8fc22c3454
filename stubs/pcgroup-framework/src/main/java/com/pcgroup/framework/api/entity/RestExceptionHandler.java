/*
 * Stand-in for the outside framework com.pcgroup.framework, which no registry serves:
 * only the members this project calls.
 */
package com.pcgroup.framework.api.entity;

import com.pcgroup.framework.common.entity.RestCodeException;

import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.RestControllerAdvice;

/**
 * Turns an IRestCode's exception into an error Response that carries its code and message.
 */
@RestControllerAdvice
public class RestExceptionHandler {

    @ExceptionHandler(RestCodeException.class)
    public Response<Void> handleRestCodeException(RestCodeException exception) {
        return Response.error(exception.getCode(), exception.getMessage());
    }
}
