package cn.lorrevo.mmp.brand.api.utils;

import cn.lorrevo.mmp.brand.api.constant.ResponseCode;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * AES encryption of sensitive values (mobile numbers, card passwords). The same plain text always
 * gives the same cipher text, so encrypted values can still be looked up by equality.
 */
@Component
public class Encryptor {

    /**
     * The same key and plain text always give the same cipher text, which the equality lookups
     * described above depend on.
     */
    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    private final SecretKeySpec key;

    /**
     * @param key AES key of 16, 24 or 32 bytes (setting brand.encryptor.key)
     */
    public Encryptor(@Value("${brand.encryptor.key}") String key) {
        // The setting's UTF-8 bytes are the key, so the string must encode to exactly 16, 24 or 32
        // bytes. Any other length fails in cipher.init on the first encrypt call.
        this.key = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES");
    }

    /**
     * @return Base64 of the AES cipher text
     */
    public String encrypt(String value) {
        try {
            // Each call gets a new Cipher because Cipher instances are not thread-safe and this
            // bean is shared.
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return Base64.getEncoder().encodeToString(cipher.doFinal(value.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            // A bad key, a null value or any cipher failure all become this one error code.
            throw ResponseCode.ENCRYPTOR_ENCRYPT_WRONG.toRuntimeException();
        }
    }
}
