package cn.lorrevo.mmp.brand.api.validate;

import cn.lorrevo.mmp.brand.api.constant.ResponseCode;
import cn.lorrevo.mmp.brand.api.validate.constraints.DateValidator;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.validation.Constraint;
import javax.validation.Payload;

/**
 * <p>
 * 该注解用于验证字符串是否为指定格式的日期, 非必填时空值不验证
 *
 */
@Constraint(validatedBy = DateValidator.class)
@Target({ ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER })
@Retention(RetentionPolicy.RUNTIME)
public @interface Date {

    // 错误返回补充信息
    String message() default "";

    // 日期格式
    String pattern();

    // 是否必填
    boolean required() default false;

    // 错误编码
    ResponseCode responseCode() default ResponseCode.PUBLIC_PLACE_HOLDER;

    // 分组
    Class<?>[] groups() default {};

    // 负载
    Class<? extends Payload>[] payload() default {};
}
