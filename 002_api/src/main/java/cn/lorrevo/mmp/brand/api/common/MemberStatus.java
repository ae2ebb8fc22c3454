/*
 * Member statuses with a code and a message. Only NORMAL with code 1 exists, so of returns null
 * for every other code.
 */
package cn.lorrevo.mmp.brand.api.common;

/**
 * 会员状态：开卡时新会员写入 1（正常）
 */
public enum MemberStatus {
    NORMAL(1, "正常");

    private final int status;
    private final String msg;

    MemberStatus(int status, String msg) {
        this.status = status;
        this.msg = msg;
    }

    /**
     * Returns null for an unknown code.
     */
    public static MemberStatus of(int status) {
        for (MemberStatus value : values()) {
            if (value.status == status) {
                return value;
            }
        }
        return null;
    }

    public static boolean isEnable(MemberStatus status) {
        // A null from an unknown code counts as disabled rather than throwing.
        return status == NORMAL;
    }

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
