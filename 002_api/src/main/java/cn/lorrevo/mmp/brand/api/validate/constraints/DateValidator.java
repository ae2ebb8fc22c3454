/*
 * Checks that a string field matches the date pattern on its Date annotation: initialize builds
 * the formatter and the required flag once, and isValid then parses each value with them.
 */
package cn.lorrevo.mmp.brand.api.validate.constraints;

import cn.lorrevo.mmp.brand.api.validate.Date;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

import org.apache.commons.lang3.StringUtils;

public class DateValidator implements ConstraintValidator<Date, String> {

    private DateTimeFormatter dateFormatter;
    private boolean required;

    @Override
    public void initialize(Date constraintAnnotation) {
        // A malformed pattern makes ofPattern throw here, at setup time, rather than during
        // validation.
        this.dateFormatter = DateTimeFormatter.ofPattern(constraintAnnotation.pattern());
        this.required = constraintAnnotation.required();
    }

    @Override
    public boolean isValid(String param, ConstraintValidatorContext constraintValidatorContext) {
        if (StringUtils.isBlank(param)) {
            // A null, empty or whitespace-only value passes only when the field is not required.
            return !required;
        }
        try {
            // With a pattern such as "yyyy-MM-dd", "2023-13-01" fails because month 13 is out of
            // range.
            LocalDate.parse(param, dateFormatter);
            return true;
        } catch (DateTimeParseException e) {
            return false;
        }
    }
}
