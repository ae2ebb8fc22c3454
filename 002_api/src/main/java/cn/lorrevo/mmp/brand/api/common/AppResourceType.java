/*
 * Point sources with their stored codes: online 1, offline 2, reconciliation 3.
 */
package cn.lorrevo.mmp.brand.api.common;

/**
 * 积分来源（线上、线下、对账）
 */
public enum AppResourceType {
    ONLINE(1),
    OFFLINE(2),
    CHECK(3);

    private final int type;

    AppResourceType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
