package cn.lorrevo.mmp.member_info.api.util;

import java.util.UUID;

/**
 * UUID helper: a random UUID without its dashes.
 */
public class UUIDUtils {

    private UUIDUtils() {
    }

    public static String getUUID() {
        // 36 characters with dashes become 32 hexadecimal characters.
        return UUID.randomUUID().toString().replace("-", "");
    }
}
