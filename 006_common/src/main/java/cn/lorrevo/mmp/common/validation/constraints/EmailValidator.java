/*
 * Lets blank values through. Otherwise a value needs a local part, an @, a domain, and a final
 * suffix of at least two letters.
 */
package cn.lorrevo.mmp.common.validation.constraints;

import cn.lorrevo.mmp.common.validation.animations.Email;

import java.util.regex.Pattern;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

import org.apache.commons.lang3.StringUtils;

/**
 * 邮箱格式; 为空时通过
 */
public class EmailValidator implements ConstraintValidator<Email, String> {

    private static final Pattern EMAIL_PATTERN = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");

    @Override
    public boolean isValid(String value, ConstraintValidatorContext context) {
        return StringUtils.isBlank(value) || EMAIL_PATTERN.matcher(value).matches();
    }
}
