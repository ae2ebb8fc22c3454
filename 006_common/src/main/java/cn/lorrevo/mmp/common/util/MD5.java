/*
 * Hashes text with MD5 into 32 lowercase hex characters, by default from its UTF-8 bytes.
 */
package cn.lorrevo.mmp.common.util;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import org.springframework.util.DigestUtils;

/**
 * MD5 摘要, 返回32位小写十六进制
 */
public class MD5 {

    public static String md5(String text) {
        return DigestUtils.md5DigestAsHex(text.getBytes(StandardCharsets.UTF_8));
    }

    public static String md5(String text, String charset) {
        // An unknown charset name makes Charset.forName throw.
        return DigestUtils.md5DigestAsHex(text.getBytes(Charset.forName(charset)));
    }
}
