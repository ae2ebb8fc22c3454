package cn.lorrevo.mmp.common.base.enums;

/**
 * 回赠账户查询方式: 卡号或绑定类型(按 mmp_member_app_user.bind_type 查卡)
 */
public enum CashbackRequestType {
    /** 卡号 */
    CARD_NO("cardNo"),
    /** openId 绑定 */
    OPEN_ID(BindType.openId.getType()),
    /** unionId 绑定 */
    UNION_ID(BindType.unionId.getType()),;

    private final String type;

    public String getType() {
        return type;
    }

    CashbackRequestType(String type) {
        this.type = type;
    }

    /**
     * Returns null for an unknown type.
     */
    public static CashbackRequestType getCashbackRequestType(String type) {
        for (CashbackRequestType value : values()) {
            // Matching is exact and case-sensitive; a null argument matches nothing, since equals
            // is called on the constant's own string.
            if (value.type.equals(type)) {
                return value;
            }
        }
        return null;
    }
}
