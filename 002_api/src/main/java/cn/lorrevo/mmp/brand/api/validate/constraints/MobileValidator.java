/*
 * Accepts blank or whitespace-only input; otherwise only 8 to 11 ASCII digits pass, so a leading
 * "+" or any spaces fail.
 */
package cn.lorrevo.mmp.brand.api.validate.constraints;

import cn.lorrevo.mmp.brand.api.validate.Mobile;

import java.util.regex.Pattern;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

import org.apache.commons.lang3.StringUtils;

/**
 * <p>
 * 验证手机号为 8 至 11 位数字, 空字符串不验证
 *
 */
public class MobileValidator implements ConstraintValidator<Mobile, String> {

    private static final Pattern MOBILE_PATTERN = Pattern.compile("^\\d{8,11}$");

    @Override
    public boolean isValid(String mobileNo, ConstraintValidatorContext constraintValidatorContext) {
        return StringUtils.isBlank(mobileNo) || MOBILE_PATTERN.matcher(mobileNo).matches();
    }
}
