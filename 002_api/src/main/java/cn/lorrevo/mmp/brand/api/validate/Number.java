package cn.lorrevo.mmp.brand.api.validate;

import cn.lorrevo.mmp.brand.api.constant.ResponseCode;
import cn.lorrevo.mmp.brand.api.validate.constraints.NumberValidator;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.validation.Constraint;
import javax.validation.Payload;

/**
 * <p>
 * 该注解用于验证字符串是否为数字, 如果验证失败为指定的 message, 如果没有指定则为默认的
 *
 */
@Constraint(validatedBy = NumberValidator.class)
@Target({ ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER })
@Retention(RetentionPolicy.RUNTIME)
public @interface Number {

    // 错误返回补充信息
    String message() default "";

    // 最大值
    int max() default Integer.MAX_VALUE;

    // 最小值
    int min() default Integer.MIN_VALUE;

    // 错误编码
    ResponseCode responseCode() default ResponseCode.PUBLIC_PLACE_HOLDER;

    // 分组
    Class<?>[] groups() default {};

    // 负载
    Class<? extends Payload>[] payload() default {};
}
