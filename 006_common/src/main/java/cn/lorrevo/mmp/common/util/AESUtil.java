package cn.lorrevo.mmp.common.util;

/**
 * AES/CBC/PKCS5Padding 加密, 密文 Base64 编码（与 AESUtil8 相同）
 */
public class AESUtil {

    public static String encrypt(String plainText, String secret, String vector) throws Exception {
        // Delegates fully, so the output equals AESUtil8.encrypt for the same inputs.
        return AESUtil8.encrypt(plainText, secret, vector);
    }
}
