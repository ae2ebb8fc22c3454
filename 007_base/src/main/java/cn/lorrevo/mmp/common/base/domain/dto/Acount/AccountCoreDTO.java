/*
 * Holds an account's id, value and use limit as three nullable Integers, with fluent setters and
 * value-based equality over all three fields. Two instances compare equal and hash alike when
 * every field matches, with two nulls counting as a match.
 */
package cn.lorrevo.mmp.common.base.domain.dto.Acount;

public class AccountCoreDTO {

    private Integer accountId;

    private Integer accountValue;

    private Integer accountUseLimit;

    public Integer getAccountId() {
        return accountId;
    }

    public Integer getAccountValue() {
        return accountValue;
    }

    public Integer getAccountUseLimit() {
        return accountUseLimit;
    }

    /**
     * Each setter returns this so calls can be chained, e.g. new
     * AccountCoreDTO().setAccountId(1).setAccountValue(100).
     */
    public AccountCoreDTO setAccountId(Integer accountId) {
        this.accountId = accountId;
        return this;
    }

    public AccountCoreDTO setAccountValue(Integer accountValue) {
        this.accountValue = accountValue;
        return this;
    }

    public AccountCoreDTO setAccountUseLimit(Integer accountUseLimit) {
        this.accountUseLimit = accountUseLimit;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof AccountCoreDTO)) return false;
        final AccountCoreDTO other = (AccountCoreDTO) o;
        // Asks the other object's canEqual rather than this one's, so a subclass that narrows
        // canEqual to its own type refuses to match a plain AccountCoreDTO from either side, which
        // keeps equals symmetric.
        if (!other.canEqual((Object) this)) return false;
        final Object this$accountId = this.getAccountId();
        final Object other$accountId = other.getAccountId();
        // Two nulls match, a null against a value fails, and otherwise Integer.equals compares by
        // numeric value, not by reference.
        if (this$accountId == null ? other$accountId != null : !this$accountId.equals(other$accountId)) return false;
        final Object this$accountValue = this.getAccountValue();
        final Object other$accountValue = other.getAccountValue();
        if (this$accountValue == null ? other$accountValue != null : !this$accountValue.equals(other$accountValue))
            return false;
        final Object this$accountUseLimit = this.getAccountUseLimit();
        final Object other$accountUseLimit = other.getAccountUseLimit();
        if (this$accountUseLimit == null ? other$accountUseLimit != null : !this$accountUseLimit.equals(other$accountUseLimit))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof AccountCoreDTO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $accountId = this.getAccountId();
        // Folds each field in as result*59 + field hash, with 43 standing in for null; with all
        // fields null the result runs 102, 6061, 357642.
        result = result * PRIME + ($accountId == null ? 43 : $accountId.hashCode());
        final Object $accountValue = this.getAccountValue();
        result = result * PRIME + ($accountValue == null ? 43 : $accountValue.hashCode());
        final Object $accountUseLimit = this.getAccountUseLimit();
        result = result * PRIME + ($accountUseLimit == null ? 43 : $accountUseLimit.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Nulls print as the text null, e.g. AccountCoreDTO(accountId=1, accountValue=null,
        // accountUseLimit=null).
        return "AccountCoreDTO(accountId=" + this.getAccountId() + ", accountValue=" + this.getAccountValue() + ", accountUseLimit=" + this.getAccountUseLimit() + ")";
    }
}
