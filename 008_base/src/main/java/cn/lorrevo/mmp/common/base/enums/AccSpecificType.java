/*
 * Fixed table of account kinds, each pairing a numeric account ID with a display description; the
 * two static lookups scan values() in declaration order to test or resolve an ID.
 */
package cn.lorrevo.mmp.common.base.enums;

/**
 * 账户类型
 *
 */
public enum AccSpecificType {


    NORMAL_POINT(1000, "普通积分"),
    EMPLOYEE_POINT(1001, "员工积分"),
    CONSUME_MONEY(3000, "消费金额"),
    CONSUME_COUNT(4000, "消费笔数"),
    ;


    AccSpecificType(Integer accountId, String accountDesc) {
        this.accountId = accountId;
        this.accountDesc = accountDesc;
    }

    //账户ID
    private Integer accountId;

    //账户名称
    private String accountDesc;

    /**
     * Calls equals on each constant's ID rather than on the argument, so a null argument yields
     * false instead of throwing.
     */
    public static boolean isSpecificAcc(Integer accountId) {
        for (AccSpecificType accSpecificType : values()) {
            if (accSpecificType.getAccountId().equals(accountId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first constant whose ID equals the argument, or null for an unknown ID; a null
     * argument throws NullPointerException because equals is called on it.
     */
    public static AccSpecificType getAccSpecificTypeByAccountId(Integer accountId) {
        for (AccSpecificType accSpecificType : values()) {
            if (accountId.equals(accSpecificType.getAccountId())) {
                return accSpecificType;
            }
        }
        return null;
    }

    public Integer getAccountId() {
        return this.accountId;
    }

    public String getAccountDesc() {
        return this.accountDesc;
    }

}
