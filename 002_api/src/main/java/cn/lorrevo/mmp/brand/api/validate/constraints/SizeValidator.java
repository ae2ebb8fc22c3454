/*
 * Counts a collection's elements and accepts counts within the inclusive bounds that initialize
 * copies from the annotation.
 */
package cn.lorrevo.mmp.brand.api.validate.constraints;

import cn.lorrevo.mmp.brand.api.validate.Size;

import java.util.Collection;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

/**
 * <p>
 * 验证集合元素数量在 min 与 max 之间（含）, null 视为 0 个
 *
 */
public class SizeValidator implements ConstraintValidator<Size, Collection<?>> {

    private int min;
    private int max;

    @Override
    public void initialize(Size constraintAnnotation) {
        this.min = constraintAnnotation.min();
        this.max = constraintAnnotation.max();
    }

    @Override
    public boolean isValid(Collection<?> values, ConstraintValidatorContext constraintValidatorContext) {
        // Because null counts as zero elements, it passes under the default min of 0 and fails
        // once min is 1 or more.
        int size = values == null ? 0 : values.size();
        return size >= min && size <= max;
    }
}
