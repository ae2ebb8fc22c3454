package cn.lorrevo.mmp.brand.api.validate.constraints;

import cn.lorrevo.mmp.brand.api.validate.Min;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

/**
 * <p>
 * 用于验证指定的数字是否大于指定值, 大于指定值返回true
 *
 */
public class MinValidator implements ConstraintValidator<Min, Integer> {

    /**
     * The bound is exclusive, so a value equal to it is rejected.
     */
    private Integer minNUM;

    @Override
    public void initialize(Min constraintAnnotation) {
        this.minNUM = Integer.valueOf(constraintAnnotation.minNUM());
    }

    @Override
    public boolean isValid(Integer Value, ConstraintValidatorContext constraintValidatorContext) {
        // A null value is left to other constraints and is treated as valid.
        return Value == null || Value > minNUM;
    }
}
