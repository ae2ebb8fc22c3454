package cn.lorrevo.mmp.common.base.enums;

/**
 * 这里代表卡的状态
 */
public enum CardStatus {
    ISSUED(0, "Issued"),
    PRINTED(1, "Printed"),
    IN_ACTIVE(2, "Inactive"),
    DAMAGED(3, "Damaged"),
    LOST(4, "Lost");

    private int status;
    private String msg;

    /**
     * Returns null for any code outside 0 to 4.
     */
    public static CardStatus of(int status) {
        for (CardStatus value : values()) {
            if (value.status == status) {
                return value;
            }
        }
        return null;
    }

    /**
     * Matching is case-sensitive on the English label; returns null for an unknown or null msg.
     */
    public static Integer getStatus(String msg) {
        for (CardStatus value : values()) {
            if (value.msg.equals(msg)) {
                return value.getStatus();
            }
        }
        return null;
    }

    public static String getStatusMsg(int status) {
        for (CardStatus value : values()) {
            if (value.status == status) {
                return value.getMsg();
            }
        }
        return null;
    }

    CardStatus(int status, String msg) {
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
