/*
 * Wraps every method annotated with EncryptSafeFieldsVerify. Before the method runs, the fields
 * listed as JSON paths in its RequestVO arguments are replaced with their encrypted form, so the
 * method sees only ciphertext.
 */
package cn.lorrevo.mmp.brand.api.configuration;

import cn.lorrevo.mmp.brand.api.configuration.annotation.EncryptSafeFieldsVerify;
import cn.lorrevo.mmp.brand.api.utils.Encryptor;
import cn.lorrevo.mmp.brand.common.domain.vo.RequestVO;

import com.alibaba.fastjson.JSONPath;

import lombok.RequiredArgsConstructor;

import org.apache.commons.lang3.StringUtils;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.springframework.stereotype.Component;

/**
 * Encrypts the request fields named by {@link EncryptSafeFieldsVerify} before the controller method
 * runs; blank values are left as they are.
 */
@Aspect
@Component
@RequiredArgsConstructor
public class EncryptSafeFieldsVerifyAspect {

    private final Encryptor encryptor;

    @Around("@annotation(encryptSafeFieldsVerify)")
    public Object encryptSafeFields(ProceedingJoinPoint joinPoint, EncryptSafeFieldsVerify encryptSafeFieldsVerify) throws Throwable {
        for (Object arg : joinPoint.getArgs()) {
            // Only RequestVO arguments are rewritten; all other arguments pass through unchanged.
            if (!(arg instanceof RequestVO)) {
                continue;
            }
            for (String field : encryptSafeFieldsVerify.fields()) {
                // A value that is missing, not a string, or blank is left as it is.
                Object value = JSONPath.eval(arg, field);
                if (value instanceof String && StringUtils.isNotBlank((String) value)) {
                    // The argument object is modified in place.
                    JSONPath.set(arg, field, encryptor.encrypt((String) value));
                }
            }
        }
        // Proceeds with the original argument array, whose objects now hold the encrypted values.
        return joinPoint.proceed();
    }
}
