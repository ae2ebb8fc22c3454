/*
 * Member segment statuses. Only activated, stored as 1, is declared.
 */
package cn.lorrevo.mmp.brand.api.common;

/**
 * 会员圈层状态（开卡写入的圈层状态同为 1）
 */
public enum MemberSegmentStatus {
    ACTIVATED(1);

    private final Integer value;

    MemberSegmentStatus(Integer value) {
        this.value = value;
    }

    public Integer getValue() {
        return value;
    }
}
