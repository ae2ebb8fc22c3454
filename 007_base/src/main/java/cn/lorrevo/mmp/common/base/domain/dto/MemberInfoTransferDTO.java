/*
 * Carries a points move from a source member card to a destination card at a store, scoped by
 * brand, channel and channel app ids.
 */
package cn.lorrevo.mmp.common.base.domain.dto;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@Accessors(chain = true)
public class MemberInfoTransferDTO {
    private Integer brandId;
    private Integer channelId;
    private Integer channelAppId;
    /**
     * 源迁移会员卡
     */
    private String srcMemberNumber;
    /**
     * 目标迁移会员卡
     */
    private String destMemberNumber;
    /**
     * 迁移的积分数
     */
    private Integer transferPoint;
    /**
     * 门店id
     */
    private Integer storeId;
    private String comment;
}
