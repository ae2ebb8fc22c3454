/*
 * Accepts blank input and otherwise requires a local part of word characters, dots, plus signs or
 * hyphens, one "@", and a domain with at least one dot, so "a@b" fails.
 */
package cn.lorrevo.mmp.brand.api.validate.constraints;

import cn.lorrevo.mmp.brand.api.validate.Email;

import java.util.regex.Pattern;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

import org.apache.commons.lang3.StringUtils;

/**
 * <p>
 * 验证邮箱格式, 空字符串不验证
 *
 */
public class EmailValidator implements ConstraintValidator<Email, String> {

    private static final Pattern EMAIL_PATTERN = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    @Override
    public boolean isValid(String email, ConstraintValidatorContext constraintValidatorContext) {
        return StringUtils.isBlank(email) || EMAIL_PATTERN.matcher(email).matches();
    }
}
