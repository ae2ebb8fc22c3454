/*
 * Maps the request's pointFlag strings to point operations and their type codes. Bonus counts as
 * an addition.
 */
package cn.lorrevo.mmp.brand.api.common;

/**
 * 积分操作标识：请求中的 pointFlag 为 "add" / "reduce" / "bonus"（多倍积分，按增加计算）
 */
public enum UpdatePointFlag {
    POINT_ADD("add", 1),
    POINT_REDUCE("reduce", 2),
    POINT_BONUS("bonus", 3);

    private final String flag;
    private final Integer type;

    UpdatePointFlag(String flag, Integer type) {
        this.flag = flag;
        this.type = type;
    }

    /**
     * Returns null for an unknown flag.
     */
    public static UpdatePointFlag of(String flag) {
        for (UpdatePointFlag value : values()) {
            // The match is case-sensitive. A null flag matches nothing, so the method returns
            // null.
            if (value.flag.equals(flag)) {
                return value;
            }
        }
        return null;
    }

    public static boolean isAdd(UpdatePointFlag flag) {
        return flag == POINT_ADD || flag == POINT_BONUS;
    }

    public static boolean isSameOperate(UpdatePointFlag one, UpdatePointFlag other) {
        // True when both flags add or both reduce; add and bonus, for example, are the same
        // operation. Two nulls also count as the same, since isAdd gives false for each.
        return isAdd(one) == isAdd(other);
    }

    public Integer getType() {
        return type;
    }
}
