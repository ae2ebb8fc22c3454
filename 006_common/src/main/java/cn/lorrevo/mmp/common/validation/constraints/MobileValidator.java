/*
 * Accepts only strings of exactly eleven digits that start with 1; null and empty strings fail.
 */
package cn.lorrevo.mmp.common.validation.constraints;

import cn.lorrevo.mmp.common.validation.animations.Mobile;

import java.util.regex.Pattern;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

/**
 * 手机号: 1开头的11位数字, 不能为空
 */
public class MobileValidator implements ConstraintValidator<Mobile, String> {

    /**
     * Example: "13800000000" passes, while "+8613800000000" or a ten-digit number fails.
     */
    private static final Pattern MOBILE_PATTERN = Pattern.compile("^1\\d{10}$");

    @Override
    public boolean isValid(String value, ConstraintValidatorContext context) {
        return value != null && MOBILE_PATTERN.matcher(value).matches();
    }
}
