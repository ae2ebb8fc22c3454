package cn.lorrevo.mmp.brand.api.validate;

import cn.lorrevo.mmp.brand.api.constant.ResponseCode;
import cn.lorrevo.mmp.brand.api.validate.constraints.MemberInfoByPatternValidator;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.validation.Constraint;
import javax.validation.Payload;

/**
 * <p>
 * 该注解用于按 pattern 对应的取值列表验证会员信息字段
 *
 */
@Constraint(validatedBy = MemberInfoByPatternValidator.class)
@Target({ ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER })
@Retention(RetentionPolicy.RUNTIME)
public @interface MemberInfoByPattern {

    // 错误返回补充信息
    String message() default "";

    // 取值列表名称
    String pattern();

    // 错误编码
    ResponseCode responseCode() default ResponseCode.PUBLIC_PLACE_HOLDER;

    // 分组
    Class<?>[] groups() default {};

    // 负载
    Class<? extends Payload>[] payload() default {};
}
