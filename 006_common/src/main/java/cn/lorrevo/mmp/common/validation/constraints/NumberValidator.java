/*
 * Accepts a value whose text is a whole number, optionally negative, that is at or above min. A
 * null or blank value is decided by required.
 */
package cn.lorrevo.mmp.common.validation.constraints;

import cn.lorrevo.mmp.common.validation.animations.Number;

import java.math.BigInteger;
import java.util.regex.Pattern;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

import org.apache.commons.lang3.StringUtils;

/**
 * 须为整数(String 或 Integer)且不小于 min; 为空时仅在 required 时失败
 */
public class NumberValidator implements ConstraintValidator<Number, Object> {

    private static final Pattern INTEGER_PATTERN = Pattern.compile("^-?\\d+$");

    /**
     * Kept as a BigInteger so that digit strings of any length compare without overflow; for
     * example, "99999999999" still passes the default min.
     */
    private BigInteger min;
    private boolean required;

    @Override
    public void initialize(Number constraintAnnotation) {
        this.min = BigInteger.valueOf(constraintAnnotation.min());
        this.required = constraintAnnotation.required();
    }

    @Override
    public boolean isValid(Object value, ConstraintValidatorContext context) {
        if (value == null || (value instanceof String && StringUtils.isBlank((String) value))) {
            return !required;
        }
        // Non-strings go through toString, so an Integer 7 becomes "7" but a Double 7.0 becomes
        // "7.0", which the pattern rejects.
        String text = value.toString();
        // A plus sign or surrounding spaces also fail here.
        if (!INTEGER_PATTERN.matcher(text).matches()) {
            return false;
        }
        return new BigInteger(text).compareTo(min) >= 0;
    }
}
