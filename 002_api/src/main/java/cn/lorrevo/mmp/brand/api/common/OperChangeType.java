/*
 * How a point change was made, with stored codes: API 1, manual 2, reconciliation 3.
 */
package cn.lorrevo.mmp.brand.api.common;

/**
 * 积分变更操作方式（接口、手工、对账）
 */
public enum OperChangeType {
    TYPE_API(1),
    TYPE_MANUAL(2),
    TYPE_CHECK(3);

    private final int type;

    OperChangeType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
