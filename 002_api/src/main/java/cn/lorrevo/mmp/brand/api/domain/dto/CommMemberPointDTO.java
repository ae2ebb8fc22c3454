package cn.lorrevo.mmp.brand.api.domain.dto;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

/**
 * @Description: 购物卡会员积分DTO
 */

@Data
@AllArgsConstructor
@NoArgsConstructor
@Accessors(chain = true)
public class CommMemberPointDTO {

    /** 品牌ID */
    public Integer brandId;
    /** APP渠道ID */
    public Integer channelId;

    /** AppId */
    public Integer appId;

    /** MemberId */
    public String memberId;

    /** 手机号 */
    public String mobileNo;

    /** AppUserId */
    public String appUserId;

    /** 奖励序号(积分/优惠券) */
    public Integer couponCategoryId;

    /** 奖励优惠券面值或积分 */
    public Integer couponValue;

    /** 操作类型 */
    public String changeType;

}
