package cn.lorrevo.mmp.common.validation.animations;

import cn.lorrevo.mmp.common.code_and_msg.CodeAndMsg;
import cn.lorrevo.mmp.common.validation.constraints.MaxLengthValidator;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.validation.Constraint;
import javax.validation.Payload;

/**
 * 字符串长度不能超过 max, null 时通过; 校验失败时返回 codeAndMsg
 */
@Constraint(validatedBy = MaxLengthValidator.class)
@Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
public @interface MaxLength {

    // 错误返回补充信息, 为空时使用 codeAndMsg 的 msg
    String message() default "";

    // 最大长度
    int max();

    // 错误编码
    CodeAndMsg codeAndMsg() default CodeAndMsg.RESPONSE_INVALID_REQUEST;

    // 分组
    Class<?>[] groups() default {};

    // 负载
    Class<? extends Payload>[] payload() default {};
}
