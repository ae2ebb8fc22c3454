/*
 * Computes request signatures for outside APIs.
 */
package cn.lorrevo.mmp.common.util;

import java.util.Map;
import java.util.TreeMap;

/**
 * 外部接口签名
 */
public class ApiUtils {

    /**
     * 按 key 排序拼接 key=value&..., 末尾拼接 token, 取 MD5 大写
     */
    public static String getSign(TreeMap<String, String> params, String token) {
        // TreeMap iterates in ascending key order, e.g. {b=2, a=1} with token t signs "a=1&b=2&t".
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // A null value is appended as the text null.
            sb.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        sb.append(token);
        return MD5.md5(sb.toString()).toUpperCase();
    }
}
