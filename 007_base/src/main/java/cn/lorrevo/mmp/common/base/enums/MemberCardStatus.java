/*
 * Derives a member card's overall state from three strings (card, member and member-sub status)
 * that match the msg texts of CardStatus, MemberStatus and MemberSubStatus. Each constant holds
 * one such triple, all nine triples differ, and the lookups scan the constants in declaration
 * order. Codes are not unique, so a code can be checked but not turned back into one constant.
 */
package cn.lorrevo.mmp.common.base.enums;

/**
 * 这里的status是代表会员最终的状态
 */
public enum MemberCardStatus {

    ACTIVE(0, "Issued", "Active", "Registered", "已激活"),
    INACTIVE_REGISTERING(90, "Issued", "Active", "Registering", "未激活"),
    INACTIVE_PRINTED(1, "Printed", "Inactive", "Inactive", "未激活"),
    /**
     * Cardstatus=Issued、MemberStatus=In Progress、Membersubstatus=In Progress
     */
    INACTIVE_IN_PROGRESS(1, "Issued", "In Progress", "In Progress", "未激活"),

    /**
     * DELETE_INACTIVE and DELETE_DAMAGED share code 200, and LOST_INACTIVE and MERGED share 400,
     * so an equal code can come from different triples.
     */
    DELETE_INACTIVE(200, "Inactive", "Inactive", "Inactive", "卡失效"),
    DELETE_DAMAGED(200, "Damaged", "Inactive", "Inactive", "卡失效"),
    LOST(300, "Lost", "Active", "Registered", "挂失卡"),
    LOST_INACTIVE(400, "Inactive", "Inactive", "Merged", "挂失卡"),
    MERGED(400, "Lost", "Inactive", "Merged", "合并卡");


    private int code;
    private String cardStatus;
    private String memberStatus;
    private String memberSubStatus;
    private String msg;

    /**
     * Resolves the triple to a code and accepts 0, 90 or 1. ("Printed","Inactive","Inactive")
     * gives 1 and counts as enabled; ("Lost","Active","Registered") gives 300 and an unknown
     * triple gives -1, and both are rejected.
     */
    public static boolean isEnableCard(String cardStatus, String memberStatus, String memberSubStatus) {
        return ACTIVE.getCode() == getStatusCode(cardStatus, memberStatus, memberSubStatus) ||
            INACTIVE_REGISTERING.getCode() == getStatusCode(cardStatus, memberStatus, memberSubStatus) ||
            INACTIVE_PRINTED.getCode() == getStatusCode(cardStatus, memberStatus, memberSubStatus) ||
            INACTIVE_IN_PROGRESS.getCode() == getStatusCode(cardStatus, memberStatus, memberSubStatus);
    }

    public static boolean isActiveCard(String cardStatus, String memberStatus, String memberSubStatus) {
        // Compares against ACTIVE's strings from the constant's side, so any null argument returns
        // false.
        if (ACTIVE.getCardStatus().equals(cardStatus) && ACTIVE.getMemberStatus().equals(memberStatus)
            && ACTIVE.getMemberSubStatus().equals(memberSubStatus)) {
            return true;
        }
        return false;
    }

    public static boolean checkStatus(MemberCardStatus status, String cardStatus, String memberStatus, String memberSubStatus) {
        // Only the constant equal to status can pass, so this checks that status's own triple
        // equals the given strings; a null status matches nothing and returns false.
        for (MemberCardStatus value : values()) {
            if (value == status && status.getCardStatus().equals(cardStatus)
                && status.getMemberStatus().equals(memberStatus)
                && status.getMemberSubStatus().equals(memberSubStatus)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first matching constant's code, or -1 when no triple matches, including when any
     * argument is null.
     */
    public static int getStatusCode(String cardStatus, String memberStatus, String memberSubStatus) {
        for (MemberCardStatus value : values()) {
            if (value.getCardStatus().equals(cardStatus)
                && value.getMemberStatus().equals(memberStatus)
                && value.getMemberSubStatus().equals(memberSubStatus)) {
                return value.getCode();
            }
        }
        return -1;
    }


    /**
     * Same scan, but returns the constant itself, or null when nothing matches.
     */
    public static MemberCardStatus getMemberCardStatus(String cardStatus, String memberStatus, String memberSubStatus) {
        for (MemberCardStatus value : values()) {
            if (value.getCardStatus().equals(cardStatus) && value.getMemberStatus().equals(memberStatus) && value.getMemberSubStatus().equals(memberSubStatus)) {
                return value;
            }
        }
        return null;
    }


    MemberCardStatus(int code, String cardStatus, String memberStatus, String memberSubStatus, String msg) {
        this.code = code;
        this.cardStatus = cardStatus;
        this.memberStatus = memberStatus;
        this.memberSubStatus = memberSubStatus;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getCardStatus() {
        return cardStatus;
    }

    public String getMemberStatus() {
        return memberStatus;
    }

    public String getMemberSubStatus() {
        return memberSubStatus;
    }

    public String getMsg() {
        return msg;
    }
}
