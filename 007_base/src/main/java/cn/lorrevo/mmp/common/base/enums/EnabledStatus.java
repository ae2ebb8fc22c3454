/*
 * Two states with fixed integer codes; getStatus returns the stored code, not the enum ordinal.
 */
package cn.lorrevo.mmp.common.base.enums;

/**
 * 启用状态(1:启用 0:停用)
 */
public enum EnabledStatus {
    /** 启用 */
    ENABLED(1),
    /** 停用 */
    DISABLED(0),;

    private final int status;

    public int getStatus() {
        return status;
    }

    EnabledStatus(int status) {
        this.status = status;
    }
}
