/*
 * Pairs each member-operation outcome with a numeric status code read through the public value
 * field.
 */
package cn.lorrevo.mmp.common.siebel.constant.enum_helper;

public enum ResultStatus {

    SUCCESS(0),

    WRONG_MEMBERID(1),

    MEMBER_NOT_FOUND(10),

    WRONG_PASSWORD(2),

    WRONG_NEW_PASSWORD(3),

    WRONG_PARAM_VALUE(6),

    WRONG_OLD_CARD_STATUS(12),

    WRONG_NEW_CARD_STATUS(22),

    NAME_MISMATCH(13),

    WRONG_BIRTHDAY(14),

    POINT_NOT_ENOUGH(16),

    WRONG_EMAIL(40),

    WRONG_MOBILENO(50),

    NA(-1);
    /**
     * Codes are not in declaration order (MEMBER_NOT_FOUND is 10 and sits before WRONG_PASSWORD at
     * 2), so ordinal() does not match value.
     */
    public final int value;

    ResultStatus(int value) {
        this.value = value;
    }
}
