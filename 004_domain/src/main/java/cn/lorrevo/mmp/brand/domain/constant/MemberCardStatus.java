/*
 * Maps the member card status codes 1 to 5 to labels, resolves a stored code back to its constant,
 * and decides whether a card is usable.
 */
package cn.lorrevo.mmp.brand.domain.constant;

public enum MemberCardStatus {
    INACTIVE(1, "未激活"),
    NORMAL(2, "正常"),
    FROZEN(3, "已冻结"),
    OVERDUE(4, "已过期"),
    CANCEL(5, "已注销");

    private int status;
    private String msg;

    /**
     * Scans all constants in declaration order. An unknown code returns null instead of throwing,
     * e.g. of(6) gives null.
     */
    public static MemberCardStatus of(int status) {
        for (MemberCardStatus value : MemberCardStatus.values()) {
            if (value.status == status) {
                return value;
            }
        }
        return null;
    }

    /**
     * Only NORMAL counts as enabled. A null argument yields false, so isEnable(of(9)) is false
     * without a null check.
     */
    public static boolean isEnable(MemberCardStatus status) {
        if (null == status) {
            return false;
        }
        switch (status) {
            case NORMAL:
                return true;
            default:
                return false;
        }
    }


    MemberCardStatus(int status, String msg) {
        this.status = status;
        this.msg = msg;
    }

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
