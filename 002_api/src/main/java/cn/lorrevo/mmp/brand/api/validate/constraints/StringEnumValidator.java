/*
 * Checks a string against the annotation's allowed values, which initialize copies into a list
 * once before isValid runs.
 */
package cn.lorrevo.mmp.brand.api.validate.constraints;

import cn.lorrevo.mmp.brand.api.validate.StringEnum;

import java.util.Arrays;
import java.util.List;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

import org.apache.commons.lang3.StringUtils;

/**
 * <p>
 * 验证字符串为可选值之一（区分大小写）, 非必填时空字符串不验证
 *
 */
public class StringEnumValidator implements ConstraintValidator<StringEnum, String> {

    private List<String> enums;
    private boolean required;

    @Override
    public void initialize(StringEnum constraintAnnotation) {
        this.enums = Arrays.asList(constraintAnnotation.enums());
        this.required = constraintAnnotation.required();
    }

    @Override
    public boolean isValid(String value, ConstraintValidatorContext constraintValidatorContext) {
        if (StringUtils.isBlank(value)) {
            // Whitespace-only input counts as blank, so an optional field passes and a required
            // one fails.
            return !required;
        }
        // Exact, case-sensitive matching: with enums {"Y","N"}, the value "y" fails.
        return enums.contains(value);
    }
}
