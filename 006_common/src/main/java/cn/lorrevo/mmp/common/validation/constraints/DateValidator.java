/*
 * Checks that a string parses as a date or time under the annotation's pattern. The formatter is
 * built once per annotation in initialize and reused by each isValid call.
 */
package cn.lorrevo.mmp.common.validation.constraints;

import cn.lorrevo.mmp.common.validation.animations.Date;

import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

import org.apache.commons.lang3.StringUtils;

/**
 * 整个字符串须能按 pattern 解析; 为空时仅在 required 时失败
 */
public class DateValidator implements ConstraintValidator<Date, String> {

    private DateTimeFormatter dateFormatter;
    private boolean required;

    @Override
    public void initialize(Date constraintAnnotation) {
        // ofPattern throws IllegalArgumentException for a malformed pattern, so a bad annotation
        // fails when the validator is created rather than on each value.
        this.dateFormatter = DateTimeFormatter.ofPattern(constraintAnnotation.pattern());
        this.required = constraintAnnotation.required();
    }

    @Override
    public boolean isValid(String value, ConstraintValidatorContext context) {
        // Null, empty and whitespace-only strings skip parsing.
        if (StringUtils.isBlank(value)) {
            return !required;
        }
        try {
            // parse must consume the whole text, so trailing characters such as "2020-03-07x"
            // fail; the parsed result itself is discarded.
            dateFormatter.parse(value);
            return true;
        } catch (DateTimeParseException e) {
            return false;
        }
    }
}
