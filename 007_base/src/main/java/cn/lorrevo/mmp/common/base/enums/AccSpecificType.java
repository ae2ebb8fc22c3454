/*
 * Maps numeric account ids to named account kinds, each with a description and a canOperate flag.
 * Both lookups scan the constants in declaration order and return null when nothing matches. One
 * skips constants whose flag is true and the other searches all of them. isSpecificAcc gives the
 * restricted lookup's answer as a boolean.
 */
package cn.lorrevo.mmp.common.base.enums;

public enum AccSpecificType {
    /**
     * 普通积分
     */
    NORMAL_POINT(1000, "普通积分", false),
    /**
     * 员工积分
     */
    EMPLOYEE_POINT(1001, "员工积分", false),
    /**
     * 消费金额
     */
    CONSUME_MONEY(3000, "消费金额", false),
    /**
     * 消费笔数
     */
    CONSUME_COUNT(4000, "消费笔数", false),
    /**
     * 会员日
     */
    MEMBER_DAY(1103, "会员日", true),
    ;

    private final Integer accountId;
    private final String accountDesc;
    /**
     * Only MEMBER_DAY sets this true, so the filtered lookup and isSpecificAcc leave that entry
     * out.
     */
    private final boolean canOperate;

    AccSpecificType(Integer accountId, String accountDesc, boolean canOperate) {
        this.accountId = accountId;
        this.accountDesc = accountDesc;
        this.canOperate = canOperate;
    }

    /**
     * Skips MEMBER_DAY, so 1103 gives null here while 1000 gives NORMAL_POINT; a null accountId
     * throws NullPointerException because equals is called on it.
     */
    public static AccSpecificType getAccSpecificTypeByAccountId(Integer accountId) {
        for (AccSpecificType accSpecificType : AccSpecificType.values()) {
            if (accSpecificType.isCanOperate()) {
                continue;
            }
            if (accountId.equals(accSpecificType.getAccountId())) {
                return accSpecificType;
            }
        }
        return null;
    }

    /**
     * Same scan with no flag filter, so 1103 returns MEMBER_DAY; a null accountId also throws
     * here.
     */
    public static AccSpecificType getAllAccSpecificTypeByAccountId(Integer accountId) {
        for (AccSpecificType accSpecificType : AccSpecificType.values()) {
            if (accountId.equals(accSpecificType.getAccountId())) {
                return accSpecificType;
            }
        }
        return null;
    }

    /**
     * True if accountId is one of the point/consume accounts (entries that cannot be operated).
     * Comparing from the constant's side means a null accountId just returns false.
     */
    public static boolean isSpecificAcc(Integer accountId) {
        for (AccSpecificType accSpecificType : values()) {
            if (!accSpecificType.isCanOperate() && accSpecificType.getAccountId().equals(accountId)) {
                return true;
            }
        }
        return false;
    }

    public Integer getAccountId() {
        return accountId;
    }

    public String getAccountDesc() {
        return accountDesc;
    }

    public boolean isCanOperate() {
        return canOperate;
    }
}
