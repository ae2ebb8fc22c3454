/*
 * Lists recharge types as a code and a description; MG is the only constant, and getValue returns
 * its code string.
 */
package cn.lorrevo.mmp.membercard.api.wsmcp.activity_new.constant;

/**
 * @Description NClick 充值类型
 **/
public enum ActivityRechargeType {
    MG("MG", "芒果TV");

    private String value;
    private String desc;

    public String getValue() {
        return this.value;
    }

    public String getDesc() {
        return this.desc;
    }

    ActivityRechargeType(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }
}
