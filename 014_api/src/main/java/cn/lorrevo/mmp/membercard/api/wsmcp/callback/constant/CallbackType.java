/*
 * Kinds of callback (card, equity, card status), each mapped to a string code.
 */
package cn.lorrevo.mmp.membercard.api.wsmcp.callback.constant;

/**
 * 回调类型
 */
public enum CallbackType {

    /**
     * Codes are stored explicitly as "0", "1" and "2", so reordering constants leaves each code
     * unchanged.
     */
    CARD("0"), EQUITY("1"), CARD_STATUS("2");

    private String type;

    public String getType() {
        return type;
    }

    CallbackType(String type) {
        this.type = type;
    }
}
