/*
 * Wraps a single member card number as a mutable request payload whose field carries the project's
 * NotBlank annotation with a QR-code-related response code. The field starts as an empty string,
 * so an object built with no arguments never holds null unless a caller sets it. Lombok adds that
 * no-argument constructor and a one-argument one that assigns the given value as is.
 */
package cn.lorrevo.mmp.brand.api.domain.data;

import cn.lorrevo.mmp.brand.api.constant.ResponseCode;
import cn.lorrevo.mmp.brand.api.validate.NotBlank;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Accessors(chain = true)
public class MemberCardCreateQrcodeRequestData {

    /**
     * The initializer runs only for the no-argument constructor; the all-arguments constructor and
     * the setter replace it with whatever is passed, null included.
     */
    @NotBlank(responseCode = ResponseCode.CREATE_QRCODE_CARD_NO_WRONG)
    private String memberCardNo="";

    public String getMemberCardNo() {
        return memberCardNo;
    }

    public MemberCardCreateQrcodeRequestData setMemberCardNo(String memberCardNo) {
        this.memberCardNo = memberCardNo;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof MemberCardCreateQrcodeRequestData)) return false;
        final MemberCardCreateQrcodeRequestData other = (MemberCardCreateQrcodeRequestData) o;
        // The reverse canEqual check keeps equals symmetric if a subclass narrows canEqual.
        if (!other.canEqual((Object) this)) return false;
        final Object this$memberCardNo = this.getMemberCardNo();
        final Object other$memberCardNo = other.getMemberCardNo();
        if (this$memberCardNo == null ? other$memberCardNo != null : !this$memberCardNo.equals(other$memberCardNo))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof MemberCardCreateQrcodeRequestData;
    }

    @Override
    public int hashCode() {
        // With one field the hash is 59 plus the field's hash, or 1*59+43=102 when the field has
        // been set to null.
        final int PRIME = 59;
        int result = 1;
        final Object $memberCardNo = this.getMemberCardNo();
        result = result * PRIME + ($memberCardNo == null ? 43 : $memberCardNo.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Prints the card number; null shows as the word null.
        return "MemberCardCreateQrcodeRequestData(memberCardNo=" + this.getMemberCardNo() + ")";
    }
}
