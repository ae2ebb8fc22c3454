/*
 * Accepts a member ID string when it is blank or parses as a signed long, so an absent ID is left
 * to other constraints.
 */
package cn.lorrevo.mmp.brand.api.validate.constraints;

import cn.lorrevo.mmp.brand.api.validate.MemberId;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

import org.apache.commons.lang3.StringUtils;

/**
 * <p>
 * 验证会员ID是否为数字, 空字符串不验证
 *
 */
public class MemberIdValidator implements ConstraintValidator<MemberId, String> {

    @Override
    public void initialize(MemberId constraintAnnotation) {
    }

    @Override
    public boolean isValid(String memberId, ConstraintValidatorContext constraintValidatorContext) {
        if (StringUtils.isBlank(memberId)) {
            return true;
        } else {
            try {
                // The value is not trimmed, so " 42" fails while "-42" passes, and digits beyond
                // the long range also fail.
                Long.valueOf(memberId);
                return true;
            } catch (NumberFormatException e) {
                return false;
            }
        }
    }
}
