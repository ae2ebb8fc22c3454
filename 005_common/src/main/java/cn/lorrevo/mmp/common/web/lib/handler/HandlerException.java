/*
 * Spring controller advice that turns exceptions thrown by controllers into Response bodies,
 * handling validation failures, BaseException and any other Exception. Spring picks the most
 * specific handler that matches, so the generic handler only receives what the other two do not.
 */
package cn.lorrevo.mmp.common.web.lib.handler;

import cn.lorrevo.mmp.common.api.Response;
import cn.lorrevo.mmp.common.code_and_msg.CodeAndMsg;
import cn.lorrevo.mmp.common.exception.base.BaseException;

import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.validation.ObjectError;
import org.springframework.web.bind.MethodArgumentNotValidException;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseBody;

@ControllerAdvice
public class HandlerException {

	private static final Logger logger = LoggerFactory.getLogger(HandlerException.class);

	@ResponseBody
	@ExceptionHandler(MethodArgumentNotValidException.class)
	public Response handlerMethodArgumentNotValidException(MethodArgumentNotValidException exception) {
		List<ObjectError> allErrors = exception.getBindingResult().getAllErrors();
		Iterator iterator = allErrors.iterator();
		// Only the first binding error is used; its first CodeAndMsg argument supplies the code,
		// and a non-blank default message takes precedence over that code's own message.
		if (iterator.hasNext()) {
			ObjectError error = (ObjectError) iterator.next();
			Object[] arguments = error.getArguments();
			if (arguments != null) {
				for (Object argument : arguments) {
					if (argument instanceof CodeAndMsg) {
						CodeAndMsg responseCode = (CodeAndMsg) argument;
						String msg = StringUtils.isNotBlank(error.getDefaultMessage()) ? error.getDefaultMessage() : responseCode.getMsg();
						return Response.error(responseCode.getCode(), msg);
					}
				}
			}
			// A first error that carries no CodeAndMsg argument falls back to the generic
			// invalid-request response.
			return Response.error(CodeAndMsg.RESPONSE_INVALID_REQUEST);
		}
		return Response.error(CodeAndMsg.RESPONSE_INVALID_REQUEST);
	}

	@ResponseBody
	@ExceptionHandler(BaseException.class)
	public Response<Void> handlerBaseException(BaseException exception) {
		return Response.error(exception.getCodeAndMsg());
	}

	@ResponseBody
	@ExceptionHandler(Exception.class)
	public Response<Void> handlerException(Exception e) {
		// The stack trace is logged, but the client receives only the system-failure code, with no
		// exception detail.
		logger.error("system error: ", e);
		logger.error("system error message: " + e.getMessage() + ", localizedMessage: " + e.getLocalizedMessage());
		return Response.error(CodeAndMsg.RESPONSE_SYSTEM_FAILURE);
	}

}
