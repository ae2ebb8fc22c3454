/*
 * Pairs each member state with an integer and its text form, the same texts MemberCardStatus uses
 * for memberStatus. The lookups by code and by text return null when nothing matches.
 */
package cn.lorrevo.mmp.common.base.enums;

/**
 * 这里代表会员的状态
 */
public enum MemberStatus {
    ACTIVE(0, "Active"),
    IN_ACTIVE(1, "Inactive"),
    IN_PROGESS(2, "In Progress");

    private int status;
    private String msg;

    public static MemberStatus of(int status) {
        for (MemberStatus value : values()) {
            if (value.status == status) {
                return value;
            }
        }
        return null;
    }

    public static String getStatusMsg(int status) {
        for (MemberStatus value : values()) {
            if (value.status == status) {
                return value.getMsg();
            }
        }
        return null;
    }

    /**
     * Case-sensitive: "In Progress" gives 2, while "in progress" or null gives null, which throws
     * if unboxed to int.
     */
    public static Integer getStatus(String msg) {
        for (MemberStatus value : values()) {
            if (value.msg.equals(msg)) {
                return value.getStatus();
            }
        }
        return null;
    }

    MemberStatus(int status, String msg) {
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
