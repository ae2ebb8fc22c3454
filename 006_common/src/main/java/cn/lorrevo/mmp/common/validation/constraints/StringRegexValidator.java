/*
 * Compiles the annotation's regex once in initialize, and accepts a non-blank value only when the
 * regex matches it entirely. Blank values are decided by required.
 */
package cn.lorrevo.mmp.common.validation.constraints;

import cn.lorrevo.mmp.common.validation.animations.StringRegex;

import java.util.regex.Pattern;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

import org.apache.commons.lang3.StringUtils;

/**
 * 整个字符串须匹配 pattern; 为空时仅在 required 时失败
 */
public class StringRegexValidator implements ConstraintValidator<StringRegex, String> {

    private Pattern pattern;
    private boolean required;

    @Override
    public void initialize(StringRegex constraintAnnotation) {
        // An invalid regex throws PatternSyntaxException here, when the validator is created.
        this.pattern = Pattern.compile(constraintAnnotation.pattern());
        this.required = constraintAnnotation.required();
    }

    @Override
    public boolean isValid(String value, ConstraintValidatorContext context) {
        if (StringUtils.isBlank(value)) {
            return !required;
        }
        // matches() needs the whole input, so the pattern \d+ rejects "12a" without any ^ or $.
        return pattern.matcher(value).matches();
    }
}
