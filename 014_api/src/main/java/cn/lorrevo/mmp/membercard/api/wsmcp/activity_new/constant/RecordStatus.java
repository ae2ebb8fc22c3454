/*
 * Generic record outcome codes: failure 0, success 1, error 2, each paired with a Chinese
 * description returned by getDesc.
 */
package cn.lorrevo.mmp.membercard.api.wsmcp.activity_new.constant;

public enum RecordStatus {
    FAIL(0, "失败"),//$NON-NLS-1$
    SUCCESS(1, "成功"),//$NON-NLS-1$
    ERROR(2, "错误"); //$NON-NLS-1$

    private int value;
    private String desc;

    public int getValue () {
        return this.value;
    }

    public String getDesc () {
        return this.desc;
    }

    RecordStatus (int value, String desc) {
        this.value = value;
        this.desc = desc;
    }

}
