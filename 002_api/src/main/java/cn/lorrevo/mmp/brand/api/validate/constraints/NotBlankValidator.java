/*
 * Rejects null, empty and whitespace-only strings, since StringUtils.isNotBlank is false for all
 * three, while "  a " passes.
 */
package cn.lorrevo.mmp.brand.api.validate.constraints;

import cn.lorrevo.mmp.brand.api.validate.NotBlank;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

import org.apache.commons.lang3.StringUtils;

/**
 * <p>
 * text 为: 非空 非null 修剪字符之后的 字符串长度大于 0 则返回 true
 *
 */
public class NotBlankValidator implements ConstraintValidator<NotBlank, String> {

    @Override
    public boolean isValid(String stringValue, ConstraintValidatorContext constraintValidatorContext) {
        // The value is only tested, never trimmed or changed.
        return StringUtils.isNotBlank(stringValue);
    }

}
