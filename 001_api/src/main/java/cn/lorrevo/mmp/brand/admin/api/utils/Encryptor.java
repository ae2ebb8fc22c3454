package cn.lorrevo.mmp.brand.admin.api.utils;

import cn.lorrevo.mmp.brand.domain.constant.ResponseCode;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * AES encryption of card passwords, the same as mmp-brand-api's (same setting brand.encryptor.key),
 * so both services write card passwords alike.
 */
@Component
public class Encryptor {

    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    private final SecretKeySpec key;

    public Encryptor(@Value("${brand.encryptor.key}") String key) {
        this.key = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES");
    }

    /**
     * @return Base64 of the AES cipher text
     */
    public String encrypt(String value) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return Base64.getEncoder().encodeToString(cipher.doFinal(value.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw ResponseCode.ENCRYPTOR_ENCRYPT_WRONG.toRuntimeException();
        }
    }
}
