/*
 * Marks a method for EncryptFieldsAspect, which reads it at runtime: encryptFields paths are
 * encrypted in the last argument before the call, decryptFields paths decrypted in the result
 * after it.
 */
package cn.lorrevo.mmp.common.encrypt;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface EncryptFields {
    /**
     * 加密字段列表
     */
    String[] encryptFields() default {};

    /**
     * 解密字段列表
     */
    String[] decryptFields() default {};

    /**
     * 是否为app加密
     * app解密的密钥不同
     */
    boolean encryptForApp() default true;
}
