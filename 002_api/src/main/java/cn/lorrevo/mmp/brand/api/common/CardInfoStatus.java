/*
 * Static card status codes. Only the unused value 0 is declared here.
 */
package cn.lorrevo.mmp.brand.api.common;

/**
 * 静态卡状态：0 未使用（开卡时占用后置为 1）
 */
public enum CardInfoStatus {
    UNUSED(0);

    private final int status;

    CardInfoStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
