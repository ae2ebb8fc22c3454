/*
 * Reconciliation states of point orders. Each has an integer code from 0 (not reconciled) to 3
 * (reconciled with differences) and a message.
 */
package cn.lorrevo.mmp.brand.api.constant;

/**
 * 积分订单对账状态
 */
public enum PointOrderStatus {
    UNDISPOSED(0, "未对账"),
    DISPOSED(1, "已对账"),
    MISSION_AND_DISPOSED(2, "补单已对账"),
    HAS_MISTAKE_AND_DISPOSED(3, "有差异已对账");

    private final int status;
    private final String msg;

    PointOrderStatus(int status, String msg) {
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
