/*
 * Compares a collection's size, or a number's long value, against min, and rejects every other
 * type, null included.
 */
package cn.lorrevo.mmp.common.validation.constraints;

import cn.lorrevo.mmp.common.validation.animations.Size;

import java.util.Collection;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

/**
 * 集合的元素个数, 或整数的值, 不小于 min; null 时失败
 */
public class SizeValidator implements ConstraintValidator<Size, Object> {

    private int min;

    @Override
    public void initialize(Size constraintAnnotation) {
        this.min = constraintAnnotation.min();
    }

    @Override
    public boolean isValid(Object value, ConstraintValidatorContext context) {
        if (value instanceof Collection) {
            return ((Collection<?>) value).size() >= min;
        }
        if (value instanceof java.lang.Number) {
            // longValue truncates, so a Double of 2.9 fails a min of 3, while the int min widens
            // to long without loss.
            return ((java.lang.Number) value).longValue() >= min;
        }
        // Arrays, maps and strings also land here and fail.
        return false;
    }
}
