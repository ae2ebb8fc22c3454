/*
 * Maps each Siebel service type to its display text; toString returns that text, so concatenating
 * or printing a constant gives "Member Register" rather than MEMBER_REGISTER.
 */
package cn.lorrevo.mmp.common.siebel.constant;

/**
 * @desc Siebel Service Type 枚举
 **/
public enum SiebelServiceTypeConstants {
    MEMBER_REGISTER("Member Register"),
    MEMBER_REGISTERING("Member Registering"),
    MEMBER_ACTIVATE("Member Activate"),
    MEMBER_DELETE("Member Delete"),
    CARD_ACTIVATE_CODE("Card Activate Code"),
    CARD_NUMBER_RETRIEVE("Card Number Retrieve"),
    CARD_DELETE("Card Delete"),
    CARD_LOST("Card Lost"),
    PROMOTION_ACTIVATE("Promotion Activate"),
    GOLD_ACTIVATE("Gold Activate"),
    GOLD_SURVEY("Gold Survey"),
    Card_Print("Card Print");
    private final String value;

    SiebelServiceTypeConstants(String value) {
        this.value = value;
    }

    /**
     * valueOf still expects the constant name, so parsing the display text back needs a lookup
     * over values().
     */
    @Override
    public String toString() {
        return value;
    }
}
