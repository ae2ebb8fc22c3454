/*
 * Runs Bean Validation on demand and converts the first violation into a BaseException.
 */
package cn.lorrevo.mmp.common.util;

import cn.lorrevo.mmp.common.code_and_msg.CodeAndMsg;
import cn.lorrevo.mmp.common.exception.base.BaseException;

import java.util.Set;

import javax.validation.ConstraintViolation;
import javax.validation.Validation;
import javax.validation.Validator;

/**
 * 手动校验对象, 校验失败时抛出注解中 codeAndMsg 对应的 BaseException
 */
public class ValidateUtils {

    /**
     * Built once and reused, as Bean Validation validators are thread-safe.
     */
    private static final Validator VALIDATOR = Validation.buildDefaultValidatorFactory().getValidator();

    public static void validate(Object object) {
        Set<ConstraintViolation<Object>> violations = VALIDATOR.validate(object);
        if (violations.isEmpty()) {
            return;
        }
        // With several violations, which one is reported follows the set's iteration order.
        ConstraintViolation<Object> violation = violations.iterator().next();
        Object codeAndMsg = violation.getConstraintDescriptor().getAttributes().get("codeAndMsg");
        // A constraint without a CodeAndMsg value in its codeAndMsg attribute falls back to
        // RESPONSE_INVALID_REQUEST.
        throw new BaseException(codeAndMsg instanceof CodeAndMsg ? (CodeAndMsg) codeAndMsg : CodeAndMsg.RESPONSE_INVALID_REQUEST);
    }
}
