/*
 * Rejects null and empty strings, and accepts only strings made entirely of the digits 0 to 9,
 * such as "0012".
 */
package cn.lorrevo.mmp.common.validation.constraints;

import cn.lorrevo.mmp.common.validation.animations.CardNo;

import java.util.regex.Pattern;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

/**
 * 会员卡号不能为空且只能为数字
 */
public class CardNoValidator implements ConstraintValidator<CardNo, String> {

    /**
     * The anchors and matches() both require the whole string, so "12a" fails.
     */
    private static final Pattern CARD_NO_PATTERN = Pattern.compile("^\\d+$");

    @Override
    public boolean isValid(String value, ConstraintValidatorContext context) {
        return value != null && CARD_NO_PATTERN.matcher(value).matches();
    }
}
