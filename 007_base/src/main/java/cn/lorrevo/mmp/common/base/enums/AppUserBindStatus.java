/*
 * Maps the bind-relation code (1 bound, 0 unbound) to an enum, with a lookup by code and a check
 * for the bound state.
 */
package cn.lorrevo.mmp.common.base.enums;

/**
 * 绑定状态
 */
public enum AppUserBindStatus {

    /** 绑定关系：绑定 */
    BIND_STATUS(1, "绑定"),

    /** 绑定关系：解绑 */
    UNBIND_STATUS(0, "解绑"),;

    private Integer status;
    private String msg;

    /**
     * Linear search by code; any code other than 0 or 1, for example 2, returns null.
     */
    public static AppUserBindStatus of(int status) {
        for (AppUserBindStatus value : values()) {
            if (value.status == status) {
                return value;
            }
        }
        return null;
    }

    /**
     * Only BIND_STATUS counts as enabled; a null argument throws NullPointerException from the
     * switch.
     */
    public static boolean isEnable(AppUserBindStatus status){
        switch (status){
            case BIND_STATUS:
                return true;
            default:
                return false;
        }
    }

    AppUserBindStatus(Integer status, String msg) {
        this.status = status;
        this.msg = msg;
    }

    public Integer getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
