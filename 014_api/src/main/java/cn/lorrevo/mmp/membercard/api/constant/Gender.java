/*
 * MAN carries code 0 and WOMEN code 1; there is no lookup from a code back to a constant, so
 * callers compare getValue().
 */
package cn.lorrevo.mmp.membercard.api.constant;

/**
 * 性别：value 为库中性别编码，msg 为中文名称。
 */
public enum Gender {
    MAN(0, "男"),
    WOMEN(1, "女");

    private Integer value;
    private String msg;

    public Integer getValue() {
        return value;
    }

    public String getMsg() {
        return msg;
    }

    Gender(Integer value, String msg) {
        this.value = value;
        this.msg = msg;
    }
}
