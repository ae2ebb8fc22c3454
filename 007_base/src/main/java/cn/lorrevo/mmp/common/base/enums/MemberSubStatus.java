/*
 * Pairs each member sub-state with an integer and its text form, matching the memberSubStatus
 * texts in MemberCardStatus. The lookups by code or text return null when nothing matches.
 */
package cn.lorrevo.mmp.common.base.enums;

public enum MemberSubStatus {

    REGISTERED(0, "Registered"),
    REGISTERING(1, "Registering"),
    IN_ACTIVE(2, "Inactive"),
    IN_PROGESS(3, "In Progress"),
    MERGED(4, "Merged"),
    ;

    private int status;
    private String msg;

    public static MemberSubStatus of(int status) {
        for (MemberSubStatus value : values()) {
            if (value.status == status) {
                return value;
            }
        }
        return null;
    }

    public static String getStatusMsg(int status) {
        for (MemberSubStatus value : values()) {
            if (value.status == status) {
                return value.getMsg();
            }
        }
        return null;
    }


    /**
     * Returns a boxed code: "Merged" gives 4, and an unknown or null text gives null, so callers
     * unboxing to int must check first.
     */
    public static Integer getStatus(String msg) {
        for (MemberSubStatus value : values()) {
            if (value.msg.equals(msg)) {
                return value.getStatus();
            }
        }
        return null;
    }

    MemberSubStatus(int status, String msg) {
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
