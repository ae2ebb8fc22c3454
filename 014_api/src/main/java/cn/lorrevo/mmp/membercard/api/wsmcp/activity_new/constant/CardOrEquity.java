/*
 * Tags an activity order with its source: CARD stores 1 and EQUITY stores 2. CouponService passes
 * EQUITY when running a benefit's activities.
 */
package cn.lorrevo.mmp.membercard.api.wsmcp.activity_new.constant;

/**
 * @Description 活动订单类型：1卡，2权益
 **/
public enum CardOrEquity {
    CARD(1, "卡"),
    EQUITY(2, "权益");

    private Integer value;
    private String desc;

    public Integer getValue() {
        return this.value;
    }

    public String getDesc() {
        return this.desc;
    }

    CardOrEquity(Integer value, String desc) {
        this.value = value;
        this.desc = desc;
    }
}
