/*
 * Spring controller advice that turns two kinds of failure into a framework Response error body.
 * When request argument validation fails, only the first error is examined: a ResponseCode among
 * its arguments supplies the code, paired with the error's default message or, if that is blank,
 * the ResponseCode's message; anything else yields the generic INVALID_REQUEST. Any BaseException
 * is answered with its own code and message.
 */
package cn.lorrevo.mmp.brand.api.exceptions.handler;

import cn.lorrevo.mmp.brand.api.constant.ResponseCode;
import cn.lorrevo.mmp.brand.api.exceptions.base.BaseException;

import com.pcgroup.framework.api.entity.Response;
import com.pcgroup.framework.common.entity.RestCode;

import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.validation.ObjectError;
import org.springframework.web.bind.MethodArgumentNotValidException;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 自定义异常处理类
 */
@ControllerAdvice
public class HandlerException {

    /**
     * 参数效验异常，只处理第一个校验错误
     */
    @ResponseBody
    @ExceptionHandler(MethodArgumentNotValidException.class)
    public Response handlerMethodArgumentNotValidException(MethodArgumentNotValidException exception) {
        List<ObjectError> allErrors = exception.getBindingResult().getAllErrors();
        Iterator<ObjectError> iterator = allErrors.iterator();
        // With no errors at all the method falls through to INVALID_REQUEST at the end.
        if (iterator.hasNext()) {
            ObjectError error = iterator.next();
            Object[] arguments = error.getArguments();
            if (arguments == null) {
                return Response.error(RestCode.INVALID_REQUEST);
            }
            // The first ResponseCode among the arguments wins; e.g. arguments ["memberName",
            // someCode] use someCode, while arguments holding no ResponseCode end in
            // INVALID_REQUEST.
            for (Object argument : arguments) {
                if (argument instanceof ResponseCode) {
                    ResponseCode responseCode = (ResponseCode) argument;
                    String message = StringUtils.isNotBlank(error.getDefaultMessage()) ? error.getDefaultMessage() : responseCode.getMessage();
                    return Response.error(responseCode.getCode(), message);
                }
            }
            return Response.error(RestCode.INVALID_REQUEST);
        }
        return Response.error(RestCode.INVALID_REQUEST);
    }

    /**
     * 基础异常
     *
     * @return {@link Response}
     */
    @ResponseBody
    @ExceptionHandler(BaseException.class)
    public Response handlerBaseException(BaseException exception) {
        // Registered for BaseException itself, so it also catches every subclass.
        return Response.error(exception.getCode(), exception.getMessage());
    }

}
