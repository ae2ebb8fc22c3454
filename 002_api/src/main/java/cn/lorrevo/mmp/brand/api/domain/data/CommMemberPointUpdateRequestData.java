/*
 * Request body for changing a member's coupon value in one category, where changeType chooses
 * whether couponValue is added or deducted. Each constraint uses one of the project's own
 * validators, so a failure reports a specific ResponseCode.
 */
package cn.lorrevo.mmp.brand.api.domain.data;

import cn.lorrevo.mmp.brand.api.constant.ResponseCode;
import cn.lorrevo.mmp.brand.api.validate.MemberId;
import cn.lorrevo.mmp.brand.api.validate.Min;
import cn.lorrevo.mmp.brand.api.validate.NotNull;
import cn.lorrevo.mmp.brand.api.validate.StringEnum;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
@AllArgsConstructor
@NoArgsConstructor
public class CommMemberPointUpdateRequestData {

    @MemberId(responseCode = ResponseCode.COMM_INFO_MEMBERID_WRONG)
    public String memberId;

    public String mobileNo;

    public String appUserId;

    /**
     * A missing category reports COMMON_MEMBER_COUPON_UPDATE_PARAM_MISSING, while a bad amount
     * reports a different code.
     */
    @NotNull(responseCode = ResponseCode.COMMON_MEMBER_COUPON_UPDATE_PARAM_MISSING)
    public Integer couponCategoryId;

    /**
     * The minimum is passed as the string "0", and the direction of the change comes from
     * changeType, not from the sign of this value.
     */
    @Min(minNUM = "0",responseCode = ResponseCode.COMMON_MEMBER_COUPON_UPDATE_PARAM_WRONG)
    public Integer couponValue;

    /**
     * Only the two listed strings are accepted, and the field is mandatory.
     */
    @StringEnum(enums = {"add","reduce"},required = true,responseCode = ResponseCode.COMMON_MEMBER_COUPON_UPDATE_TYPE_WRONG)
    public String changeType; // add ：加币，reduce：扣币

}
