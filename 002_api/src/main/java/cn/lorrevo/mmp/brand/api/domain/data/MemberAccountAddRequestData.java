/*
 * Carries a member card number and a member account as a mutable request payload. Both fields
 * carry the project's NotBlank annotation with the same response code, and each message names its
 * own field. No constructor annotation is present and no field is final, so @Data leaves only a
 * no-argument constructor. Values are set through setters that return this for chaining, and
 * equality and hashing cover both fields.
 */
package cn.lorrevo.mmp.brand.api.domain.data;

import cn.lorrevo.mmp.brand.api.constant.ResponseCode;
import cn.lorrevo.mmp.brand.api.validate.NotBlank;
import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class MemberAccountAddRequestData {

    /**
     * Both annotations share one response code, so the message text is what tells the two fields
     * apart.
     */
    @NotBlank(responseCode = ResponseCode.OPERATE_ACCOUNT_PARAM_WRONG,message = "memberCardNo参数有误")
    private String memberCardNo;

    @NotBlank(responseCode = ResponseCode.OPERATE_ACCOUNT_PARAM_WRONG,message = "memberAccount参数有误")
    private String memberAccount;


    public String getMemberCardNo() {
        return memberCardNo;
    }

    public String getMemberAccount() {
        return memberAccount;
    }

    /**
     * Stores the value as given; the annotation on the field does not stop a blank or null value
     * here.
     */
    public MemberAccountAddRequestData setMemberCardNo(String memberCardNo) {
        this.memberCardNo = memberCardNo;
        return this;
    }

    public MemberAccountAddRequestData setMemberAccount(String memberAccount) {
        this.memberAccount = memberAccount;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof MemberAccountAddRequestData)) return false;
        final MemberAccountAddRequestData other = (MemberAccountAddRequestData) o;
        // The reverse canEqual check keeps equals symmetric if a subclass narrows canEqual.
        if (!other.canEqual((Object) this)) return false;
        final Object this$memberCardNo = this.getMemberCardNo();
        final Object other$memberCardNo = other.getMemberCardNo();
        if (this$memberCardNo == null ? other$memberCardNo != null : !this$memberCardNo.equals(other$memberCardNo))
            return false;
        final Object this$memberAccount = this.getMemberAccount();
        final Object other$memberAccount = other.getMemberAccount();
        if (this$memberAccount == null ? other$memberAccount != null : !this$memberAccount.equals(other$memberAccount))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof MemberAccountAddRequestData;
    }

    @Override
    public int hashCode() {
        // Multiplies by 59 and adds each field hash, or 43 for null; with both fields null this
        // gives 102, then 6061.
        final int PRIME = 59;
        int result = 1;
        final Object $memberCardNo = this.getMemberCardNo();
        result = result * PRIME + ($memberCardNo == null ? 43 : $memberCardNo.hashCode());
        final Object $memberAccount = this.getMemberAccount();
        result = result * PRIME + ($memberAccount == null ? 43 : $memberAccount.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Prints card number then account; a null field shows as the word null.
        return "MemberAccountAddRequestData(memberCardNo=" + this.getMemberCardNo() + ", memberAccount=" + this.getMemberAccount() + ")";
    }
}
