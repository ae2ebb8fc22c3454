/*
 * Request body for querying a member's coupon value in one coupon category, with memberId,
 * mobileNo and appUserId as member fields. Lombok generates getters, setters that return this for
 * chaining, and both constructors.
 */
package cn.lorrevo.mmp.brand.api.domain.data;

import cn.lorrevo.mmp.brand.api.constant.ResponseCode;
import cn.lorrevo.mmp.brand.api.validate.MemberId;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

import javax.validation.constraints.NotNull;

@Data
@Accessors(chain = true)
@NoArgsConstructor
@AllArgsConstructor
public class CommMemberPointQueryRequestData {

    @MemberId(responseCode = ResponseCode.COMM_INFO_MEMBERID_WRONG)
    public String memberId;

    public String mobileNo;

    public String appUserId;

    /**
     * This is the standard javax NotNull, which, unlike the update request's NotNull, carries no
     * project ResponseCode.
     */
    @NotNull
    public Integer couponCategoryId;

}
