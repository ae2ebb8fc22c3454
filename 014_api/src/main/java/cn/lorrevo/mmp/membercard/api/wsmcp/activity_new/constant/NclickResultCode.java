/*
 * Result codes for Nclick calls: failure 0, success 1, and 2 when a phone number has passed its
 * recharge limit, each with a Chinese description.
 */
package cn.lorrevo.mmp.membercard.api.wsmcp.activity_new.constant;

public enum NclickResultCode {
    RESULT_FAIL(0, "失败"),//$NON-NLS-1$
    RESULT_SUCC(1, "成功"),//$NON-NLS-1$
    RESULT_RECHARGE_EXCEED(2, "手机号码超过充值次数"); //$NON-NLS-1$

    private Integer value;
    private String desc;

    public Integer getValue () {
        return this.value;
    }

    public String getDesc () {
        return this.desc;
    }

    NclickResultCode (Integer value, String desc) {
        this.value = value;
        this.desc = desc;
    }
}
