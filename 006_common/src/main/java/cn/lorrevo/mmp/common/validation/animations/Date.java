package cn.lorrevo.mmp.common.validation.animations;

import cn.lorrevo.mmp.common.code_and_msg.CodeAndMsg;
import cn.lorrevo.mmp.common.validation.constraints.DateValidator;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.validation.Constraint;
import javax.validation.Payload;

/**
 * 日期字符串须符合 pattern, 为空时仅在 required 时失败; 校验失败时返回 codeAndMsg
 */
@Constraint(validatedBy = DateValidator.class)
@Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
public @interface Date {

    // 错误返回补充信息, 为空时使用 codeAndMsg 的 msg
    String message() default "";

    // 日期格式
    String pattern();

    // 是否必填
    boolean required() default false;

    // 错误编码
    CodeAndMsg codeAndMsg() default CodeAndMsg.RESPONSE_INVALID_REQUEST;

    // 分组
    Class<?>[] groups() default {};

    // 负载
    Class<? extends Payload>[] payload() default {};
}
