/*
 * Passes any non-null Integer, zero and negatives included, and fails only on null.
 */
package cn.lorrevo.mmp.brand.api.validate.constraints;

import cn.lorrevo.mmp.brand.api.validate.NotNull;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

/**
 * <p>
 * 验证值是否不为 null
 *
 */
public class NotNullValidator implements ConstraintValidator<NotNull, Integer> {

    @Override
    public boolean isValid(Integer stringValue, ConstraintValidatorContext constraintValidatorContext) {
        // Range checks are left to separate validators such as Min and Max.
        return stringValue != null;
    }
}
