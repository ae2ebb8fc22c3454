/*
 * Two result codes: SUCCESS carries 0 and ERROR carries -1, each with a fixed label in desc.
 */
package cn.lorrevo.mmp.brand.domain.enums;

/**
 * Result codes of the admin list/edit replies.
 */
public enum AdminCodeEnum {
    SUCCESS(0, "成功"),
    ERROR(-1, "失败");

    private final int code;
    private final String desc;

    AdminCodeEnum(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
