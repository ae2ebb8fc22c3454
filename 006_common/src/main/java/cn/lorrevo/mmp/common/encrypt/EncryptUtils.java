/*
 * Wraps AES helpers with keys from EncryptProperties. encrypt applies two layers through AESUtil8,
 * first with secret1/vector1 and then with secret2/vector2, and decrypt removes them in reverse
 * order. encryptForApp is a single AESUtil layer with the out key and has no matching decrypt
 * here. Every failure is logged and rethrown as BaseException, so callers never get a partial
 * result.
 */
package cn.lorrevo.mmp.common.encrypt;

import cn.lorrevo.mmp.common.exception.base.BaseException;
import cn.lorrevo.mmp.common.util.AESUtil;
import cn.lorrevo.mmp.common.util.AESUtil8;

import lombok.RequiredArgsConstructor;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
@RequiredArgsConstructor
public class EncryptUtils {
    private static final Logger logger =
            LoggerFactory.getLogger(EncryptUtils.class);


    private final EncryptProperties encryptProperties;

    /**
     * aes加密返回给app
     *
     * @param plainText 明文
     */
    public String encryptForApp(String plainText) {
        // This initial value is either overwritten or the method throws; it is never returned.
        String encrypt = "";
        try {
            encrypt = AESUtil.encrypt(plainText, encryptProperties.getOutSecret(), encryptProperties.getOutVector());
        } catch (Exception e) {
            logger.error("Encrypt for app failed.");
            throw new BaseException(e);
        }
        return encrypt;
    }

    /**
     * aes加密 加密两次
     *
     * @param plainText 明文
     */
    public String encrypt(String plainText) {
        String encrypt = "";
        try {
            encrypt = AESUtil8.encrypt(plainText, encryptProperties.getSecret1(), encryptProperties.getVector1());
            // The second layer encrypts the first layer's ciphertext, not the plaintext, so both
            // key pairs are needed to read a value.
            encrypt = AESUtil8.encrypt(encrypt, encryptProperties.getSecret2(), encryptProperties.getVector2());
        } catch (Exception e) {
            logger.error("Encrypt failed.", e);
            throw new BaseException(e);
        }
        return encrypt;
    }

    /**
     * aes解密 解密两次
     *
     * @param cipherText 加密密文
     */
    public String decrypt(String cipherText) {
        String decrypt = "";
        try {
            // Second pair first: the layer added last must be removed first, and swapping these
            // lines would apply each key to the wrong layer.
            decrypt = AESUtil8.decrypt(cipherText, encryptProperties.getSecret2(), encryptProperties.getVector2());
            decrypt = AESUtil8.decrypt(decrypt, encryptProperties.getSecret1(), encryptProperties.getVector1());
        } catch (Exception e) {
            // Unlike the encrypt paths, this log line includes the input ciphertext along with the
            // exception.
            logger.error("Decrypt failed. cipherText: {}", cipherText, e);
            throw new BaseException(e);
        }
        return decrypt;
    }
}
