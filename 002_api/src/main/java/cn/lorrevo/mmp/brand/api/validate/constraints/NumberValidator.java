/*
 * Checks that a string is a whole number within inclusive bounds, which initialize copies from the
 * annotation once before isValid runs.
 */
package cn.lorrevo.mmp.brand.api.validate.constraints;

import cn.lorrevo.mmp.brand.api.validate.Number;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

/**
 * <p>
 * 验证字符串为整数且在 min 与 max 之间（含）, null 或非数字返回 false
 *
 */
public class NumberValidator implements ConstraintValidator<Number, String> {

    private int min;
    private int max;

    @Override
    public void initialize(Number constraintAnnotation) {
        this.min = constraintAnnotation.min();
        this.max = constraintAnnotation.max();
    }

    @Override
    public boolean isValid(String value, ConstraintValidatorContext constraintValidatorContext) {
        if (value == null) {
            return false;
        }
        try {
            // A value outside int range, such as "12345678901", throws and fails; a leading "+"
            // parses, but surrounding spaces do not.
            int number = Integer.parseInt(value);
            return number >= min && number <= max;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
