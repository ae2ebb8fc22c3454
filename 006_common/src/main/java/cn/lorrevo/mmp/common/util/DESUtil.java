/*
 * Encrypts UTF-8 text with DES in ECB mode and returns Base64 ciphertext.
 */
package cn.lorrevo.mmp.common.util;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES/ECB/PKCS5Padding 加密, 密文 Base64 编码(密钥取前8字节)
 */
public class DESUtil {

    public static String encrypt(String data, String key) {
        try {
            // DESKeySpec uses the first 8 key bytes and throws if fewer exist; that and any cipher
            // failure become IllegalStateException.
            DESKeySpec desKeySpec = new DESKeySpec(key.getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            // SecretKeyFactory turns the spec into a DES key that init accepts.
            cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(desKeySpec));
            return Base64.getEncoder().encodeToString(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException("DES encrypt failed", e);
        }
    }
}
