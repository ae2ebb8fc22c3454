/*
 * Accepts a Number, or a string that parses as a long, whose value lies in the inclusive range
 * [min, max]. A null or blank value is decided by required alone.
 */
package cn.lorrevo.mmp.common.validation.constraints;

import cn.lorrevo.mmp.common.validation.animations.LongNumber;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

import org.apache.commons.lang3.StringUtils;

/**
 * 须为 long 整数(String 或 Long)且在 [min, max] 内; 为空时仅在 required 时失败
 */
public class LongNumberValidator implements ConstraintValidator<LongNumber, Object> {

    private long min;
    private long max;
    private boolean required;

    @Override
    public void initialize(LongNumber constraintAnnotation) {
        this.min = constraintAnnotation.min();
        this.max = constraintAnnotation.max();
        this.required = constraintAnnotation.required();
    }

    @Override
    public boolean isValid(Object value, ConstraintValidatorContext context) {
        if (value == null || (value instanceof String && StringUtils.isBlank((String) value))) {
            return !required;
        }
        long number;
        // Any Number is narrowed with longValue, so a Double of 5.9 becomes 5 and passes a max of
        // 5.
        if (value instanceof java.lang.Number) {
            number = ((java.lang.Number) value).longValue();
        } else {
            try {
                // Other objects go through toString. parseLong rejects decimals, surrounding
                // spaces and values beyond the long range, such as "12.0" or " 7".
                number = Long.parseLong(value.toString());
            } catch (NumberFormatException e) {
                return false;
            }
        }
        return number >= min && number <= max;
    }
}
