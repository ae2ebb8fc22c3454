package cn.lorrevo.mmp.brand.api.configuration.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 敏感字段加密：请求体中按 JSON 路径指定的字段（如 "$.data.mobileNo"）在校验通过后、进入方法前被加密，
 * 业务按密文存储和查询。由 EncryptSafeFieldsVerifyAspect 生效。
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface EncryptSafeFieldsVerify {

    /**
     * 需要加密的字段 JSON 路径
     */
    String[] fields() default {};
}
