/*
 * Returns a card number and a card password together as a mutable response object. Lombok adds a
 * no-argument constructor and one taking the card number first and the password second. The
 * setters return this for chaining. Two instances are equal only when both values match, with null
 * counting as its own value.
 */
package cn.lorrevo.mmp.brand.api.domain.data;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Accessors(chain = true)
public class MemberCardOpenCardResponseData {

    private String cardNo;
    private String cardPassword;

    public String getCardNo() {
        return cardNo;
    }

    public String getCardPassword() {
        return cardPassword;
    }

    public MemberCardOpenCardResponseData setCardNo(String cardNo) {
        this.cardNo = cardNo;
        return this;
    }

    /**
     * Stores the value as given and returns this, so a response can be built as new
     * MemberCardOpenCardResponseData().setCardNo(no).setCardPassword(pwd).
     */
    public MemberCardOpenCardResponseData setCardPassword(String cardPassword) {
        this.cardPassword = cardPassword;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof MemberCardOpenCardResponseData)) return false;
        final MemberCardOpenCardResponseData other = (MemberCardOpenCardResponseData) o;
        // The reverse canEqual check keeps equals symmetric if a subclass overrides canEqual.
        if (!other.canEqual((Object) this)) return false;
        final Object this$cardNo = this.getCardNo();
        final Object other$cardNo = other.getCardNo();
        if (this$cardNo == null ? other$cardNo != null : !this$cardNo.equals(other$cardNo)) return false;
        final Object this$cardPassword = this.getCardPassword();
        final Object other$cardPassword = other.getCardPassword();
        if (this$cardPassword == null ? other$cardPassword != null : !this$cardPassword.equals(other$cardPassword))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof MemberCardOpenCardResponseData;
    }

    @Override
    public int hashCode() {
        // Folds the card number and then the password with multiplier 59, using 43 for null; both
        // null gives 1*59+43=102, then 102*59+43=6061.
        final int PRIME = 59;
        int result = 1;
        final Object $cardNo = this.getCardNo();
        result = result * PRIME + ($cardNo == null ? 43 : $cardNo.hashCode());
        final Object $cardPassword = this.getCardPassword();
        result = result * PRIME + ($cardPassword == null ? 43 : $cardPassword.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Lists both fields by name, card number first, so the text form includes the password
        // value as stored.
        return "MemberCardOpenCardResponseData(cardNo=" + this.getCardNo() + ", cardPassword=" + this.getCardPassword() + ")";
    }
}
