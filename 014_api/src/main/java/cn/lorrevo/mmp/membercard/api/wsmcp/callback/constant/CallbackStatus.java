/*
 * Callback outcome as an enum, each constant carrying the integer code used for storage or
 * exchange.
 */
package cn.lorrevo.mmp.membercard.api.wsmcp.callback.constant;

/**
 * 回调状态
 */
public enum CallbackStatus {

    /**
     * SUCC maps to 1 and FAIL to 0, the same values as CallbackConstant's status flags.
     */
    SUCC(1), FAIL(0);

    private Integer status;

    public Integer getStatus() {
        return status;
    }

    CallbackStatus(Integer status) {
        this.status = status;
    }
}
