/*
 * Lets blank values through and otherwise accepts a string of one to four digits.
 */
package cn.lorrevo.mmp.common.validation.constraints;

import cn.lorrevo.mmp.common.validation.animations.NotScene;

import java.util.regex.Pattern;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

import org.apache.commons.lang3.StringUtils;

/**
 * 二维码场景值: 为空时通过(使用默认场景值); 否则为1到4位数字, 使"场景值+14位"的二维码仍能存为 Long
 */
public class NotSceneValidator implements ConstraintValidator<NotScene, String> {

    /**
     * Leading zeros count toward the four digits, so "0001" passes and "12345" fails; signs and
     * spaces are not allowed.
     */
    private static final Pattern SCENE_PATTERN = Pattern.compile("^\\d{1,4}$");

    @Override
    public boolean isValid(String value, ConstraintValidatorContext context) {
        return StringUtils.isBlank(value) || SCENE_PATTERN.matcher(value).matches();
    }
}
