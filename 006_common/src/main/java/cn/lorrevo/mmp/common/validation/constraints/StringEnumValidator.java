/*
 * Accepts a non-blank value only when it equals one of the annotation's enums exactly. Blank
 * values are decided by required.
 */
package cn.lorrevo.mmp.common.validation.constraints;

import cn.lorrevo.mmp.common.validation.animations.StringEnum;

import java.util.Arrays;
import java.util.List;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

import org.apache.commons.lang3.StringUtils;

/**
 * 取值须为 enums 之一(区分大小写); 为空时仅在 required 时失败
 */
public class StringEnumValidator implements ConstraintValidator<StringEnum, String> {

    private List<String> enums;
    private boolean required;

    @Override
    public void initialize(StringEnum constraintAnnotation) {
        // contains scans the wrapped array with equals, so "Yes" does not match "yes", and " yes"
        // matches neither.
        this.enums = Arrays.asList(constraintAnnotation.enums());
        this.required = constraintAnnotation.required();
    }

    @Override
    public boolean isValid(String value, ConstraintValidatorContext context) {
        if (StringUtils.isBlank(value)) {
            return !required;
        }
        return enums.contains(value);
    }
}
