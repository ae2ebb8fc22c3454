/*
 * Around each method carrying EncryptFields, rewrites fields in place. Before the call it encrypts
 * the listed JSONPath locations of the method's last argument. After the call it decrypts the
 * listed locations of the returned object, by default re-encrypting them with the app key. Both
 * directions go through execute, which evaluates each path, handles single strings and lists, and
 * writes each new value back into the same object with JSONPath.set. The key work is delegated to
 * EncryptUtils.
 */
package cn.lorrevo.mmp.common.encrypt;

import com.alibaba.fastjson.JSONPath;

import java.lang.reflect.Method;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;
import org.springframework.beans.BeansException;
import org.springframework.boot.autoconfigure.condition.ConditionalOnWebApplication;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

/**
 * Registered only in a web application context, so in other applications the annotation has no
 * effect.
 */
@Aspect
@Component
@ConditionalOnWebApplication
public class EncryptFieldsAspect implements ApplicationContextAware {

    private ApplicationContext applicationContext;

    @Pointcut("@annotation(cn.lorrevo.mmp.common.encrypt.EncryptFields)")
    private void encryptFieldsPointcut() {
    }

    private final EncryptUtils encryptUtils;

    /**
     * 切面，请求的字段进行加密处理，响应的字段进行解密处理
     */
    @Around("encryptFieldsPointcut() && args(..,request)")
    public Object decryptSafeFieldsAspect(ProceedingJoinPoint joinPoint, Object request) throws Throwable {
        // args(..,request) binds the last parameter, so annotated methods with no parameters are
        // not advised at all.
        MethodSignature methodSignature = (MethodSignature) joinPoint.getSignature();
        Method targetMethod = methodSignature.getMethod();
        EncryptFields encryptFields = targetMethod.getAnnotation(EncryptFields.class);
        // 加密处理
        if (ArrayUtils.isNotEmpty(encryptFields.encryptFields())) {
            // Paths are evaluated only against the bound last argument; a path that matches
            // nothing there evaluates to null and nothing changes.
            execute(encryptFields.encryptFields(), request, true, false);
        }
        // 执行代码
        Object response = joinPoint.proceed();

        // 解密处理
        if (ArrayUtils.isNotEmpty(encryptFields.decryptFields())) {
            // encryptForApp matters only here, because execute re-encrypts with the app key only
            // when decrypting.
            execute(encryptFields.decryptFields(), response, false, encryptFields.encryptForApp());
        }
        // Returns the same response object, now changed in place; if proceed throws, no decryption
        // is done.
        return response;
    }

    /**
     * A String result is transformed once and a List result element by element; blank strings,
     * null from a missing path and other types are left as they are.
     */
    private void execute(String[] params, Object object, boolean encrypt, boolean encryptForApp) {
        for (String param : params) {
            Object eval = JSONPath.eval(object, param);
            if (eval instanceof List) {
                List<String> values = (List<String>) eval;
                if (CollectionUtils.isNotEmpty(values)) {
                    // For a path like $.items[*].mobile, the loop bound is JSONPath.size of
                    // $.items, the array before the wildcard; without a wildcard the evaluated
                    // list's own size is used.
                    int wildcard = param.indexOf("[*]");
                    int size = wildcard < 0 ? values.size() : JSONPath.size(object, param.substring(0, wildcard));
                    for (int i = 0; i < size; i++) {
                        // In the wildcard case each element is read by replacing * with the index,
                        // e.g. $.items[2].mobile, so each index reads the same element it is
                        // written back to.
                        String value = wildcard < 0 ? values.get(i)
                                : (String) JSONPath.eval(object, param.replace("*", String.valueOf(i)));
                        if (StringUtils.isNotBlank(value)) {
                            String newValue = encrypt ? encryptUtils.encrypt(value) : encryptUtils.decrypt(value);
                            // On the response path with encryptForApp, the decrypted plaintext is
                            // at once re-encrypted with the out key, so callers get app ciphertext
                            // rather than plaintext.
                            if (encryptForApp && !encrypt) {
                                newValue = encryptUtils.encryptForApp(newValue);
                            }
                            // For a wildcard path this targets only element i, e.g.
                            // $.items[2].mobile, leaving the other elements untouched.
                            String subParam = param.replace("*", String.valueOf(i));
                            JSONPath.set(object, subParam, newValue);
                        }
                    }
                }
            } else if (eval instanceof String) {
                String value = eval.toString();
                if (StringUtils.isNotBlank(value)) {
                    String newValue = encrypt ? encryptUtils.encrypt(value) : encryptUtils.decrypt(value);
                    if (encryptForApp && !encrypt) {
                        newValue = encryptUtils.encryptForApp(newValue);
                    }
                    JSONPath.set(object, param, newValue);
                }
            }
        }
    }

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        this.applicationContext = applicationContext;
    }

    /**
     * Spring supplies EncryptUtils through this only constructor, so the aspect bean cannot be
     * created without an EncryptUtils bean.
     */
    public EncryptFieldsAspect(EncryptUtils encryptUtils) {
        this.encryptUtils = encryptUtils;
    }
}
