package cn.lorrevo.mmp.brand.api.validate.constraints;

import cn.lorrevo.mmp.brand.api.validate.Max;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

/**
 * <p>
 * 用于验证指定的数字是否小于指定最大值, 小于的参数返回true
 *
 */
public class MaxValidator implements ConstraintValidator<Max, Integer> {

    /**
     * Held once per annotation instance; the bound is exclusive, so a value equal to it is
     * rejected.
     */
    private Integer maxNUM;

    @Override
    public void initialize(Max constraintAnnotation) {
        this.maxNUM = Integer.valueOf(constraintAnnotation.maxNUM());
    }

    @Override
    public boolean isValid(Integer Value, ConstraintValidatorContext constraintValidatorContext) {
        // A null value is accepted here; requiring presence is left to other constraints.
        return Value == null || Value < maxNUM;
    }

}
