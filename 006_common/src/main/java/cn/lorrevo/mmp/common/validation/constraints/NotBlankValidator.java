/*
 * Rejects null, empty and whitespace-only strings, as StringUtils.isNotBlank decides them, so a
 * tab-only string fails and " a " passes.
 */
package cn.lorrevo.mmp.common.validation.constraints;

import cn.lorrevo.mmp.common.validation.animations.NotBlank;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

import org.apache.commons.lang3.StringUtils;

/**
 * 字符串不能为 null、空串或全空白
 */
public class NotBlankValidator implements ConstraintValidator<NotBlank, String> {

    @Override
    public boolean isValid(String value, ConstraintValidatorContext context) {
        return StringUtils.isNotBlank(value);
    }
}
