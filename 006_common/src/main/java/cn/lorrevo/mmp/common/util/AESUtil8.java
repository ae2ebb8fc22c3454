/*
 * Encrypts and decrypts UTF-8 text with AES in CBC mode, Base64-wrapping the ciphertext; both
 * directions build their Cipher through getCipher from the same key and IV bytes.
 */
package cn.lorrevo.mmp.common.util;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/PKCS5Padding 加解密(UTF-8), 密文 Base64 编码
 */
public class AESUtil8 {

    private static final String ALGORITHM = "AES";

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    public static String encrypt(String plainText, String secret, String vector) throws Exception {
        Cipher cipher = getCipher(Cipher.ENCRYPT_MODE, secret, vector);
        // Cipher output is binary, so Base64 makes it storable as a String; decrypt reverses both
        // steps in the opposite order.
        return Base64.getEncoder().encodeToString(cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8)));
    }

    public static String decrypt(String cipherText, String secret, String vector) throws Exception {
        Cipher cipher = getCipher(Cipher.DECRYPT_MODE, secret, vector);
        return new String(cipher.doFinal(Base64.getDecoder().decode(cipherText)), StandardCharsets.UTF_8);
    }

    /**
     * After UTF-8 encoding the key must be 16, 24 or 32 bytes and the IV 16 bytes, otherwise init
     * throws.
     */
    private static Cipher getCipher(int mode, String secret, String vector) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), ALGORITHM),
                new IvParameterSpec(vector.getBytes(StandardCharsets.UTF_8)));
        return cipher;
    }
}
