/*
 * Request payload for a member information query that carries four member identifiers: dynamic
 * card number, member card number, mobile number and app user ID. Only the mobile number has a
 * format check, which reports its own response code when it fails.
 */
package cn.lorrevo.mmp.brand.api.domain.data;

import cn.lorrevo.mmp.brand.api.constant.ResponseCode;
import cn.lorrevo.mmp.brand.api.validate.Mobile;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

/**
 * Lombok generates the accessors, and the setters return this so calls can be chained. The
 * all-args constructor takes the fields in the order they are declared here, so reordering the
 * fields changes its signature.
 */
@Data
@Accessors(chain = true)
@AllArgsConstructor
@NoArgsConstructor
public class MemberInfoQueryRequestData {

    /**
     * 动态卡号
     */
    private String dynamicCardNo;

    /**
     * 会员卡号
     */
    private String memberCardNo;

    /**
     * 手机号
     */
    @Mobile(responseCode = ResponseCode.QUERY_DEFAULT_MOBILE_CARD_FORMAT_WRONG)
    private String mobileNo;

    /**
     * 用户ID
     */
    private String appUserId;
}
