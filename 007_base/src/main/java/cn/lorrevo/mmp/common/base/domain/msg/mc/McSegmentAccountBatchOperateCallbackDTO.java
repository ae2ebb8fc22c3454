/*
 * Callback payload for a batch segment and account operation, made of the campaign fields from
 * McCampaignBaseDTO plus a list of member cards.
 */
package cn.lorrevo.mmp.common.base.domain.msg.mc;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * Setters chain, and equality includes the inherited campaign fields.
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = true)
public class McSegmentAccountBatchOperateCallbackDTO extends McCampaignBaseDTO {

    /**
     * 会员卡
     */
    private List<McMemberCardDTO> memberCards;

}
