package cn.lorrevo.mmp.brand.api.common;

/**
 * 静态卡状态：0 未使用（开卡时占用后置为 1）
 */
public enum CardInfoStatus {
    UNUSED(0, "未使用");

    private final int status;
    private final String msg;

    CardInfoStatus(int status, String msg) {
        this.status = status;
        this.msg = msg;
    }

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
