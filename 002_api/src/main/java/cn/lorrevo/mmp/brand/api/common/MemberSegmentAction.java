/*
 * Member segment actions: requests name them by constant name, while logs store the numeric value.
 */
package cn.lorrevo.mmp.brand.api.common;

/**
 * 会员圈层操作：请求中的 action 为 "CREATE" / "UPDATE"，日志中记录 value
 */
public enum MemberSegmentAction {
    CREATE(1),
    UPDATE(2);

    private final Integer value;

    MemberSegmentAction(Integer value) {
        this.value = value;
    }

    public static boolean isCreate(String action) {
        // The match is exact and case-sensitive, so null or "create" gives false.
        return CREATE.name().equals(action);
    }

    public static boolean isUpdate(String action) {
        return UPDATE.name().equals(action);
    }

    public Integer getValue() {
        return value;
    }
}
