/*
 * Status codes for activity records, each an int value with a Chinese description read through
 * getValue and getDesc.
 */
package cn.lorrevo.mmp.membercard.api.wsmcp.activity_new.constant;

/**
 * @Description 记录状态
 **/
public enum ActivityRecordStatus {
    SUCCESS(1, "成功"),
    FAIL(0, "失败"),
    PARTIAL_SUCCESS(2, "部分成功"),
    /**
     * Value 3 marks a Youku recharge refused for passing the maximum count.
     */
    YOUKU_RECHARGE_EXCEED(3, "优酷充值超过最大次数"),
    ERROR(4, "出错"),

    ERROR_ILLEGAL_ACTIVITY_TYPE(4, "不合法的活动类型");

    private int value;
    private String desc;

    public int getValue () {
        return this.value;
    }

    public String getDesc () {
        return this.desc;
    }

    ActivityRecordStatus (int value, String desc) {
        this.value = value;
        this.desc = desc;
    }

}
