package cn.lorrevo.mmp.common.base.domain.msg.mc;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * 活动基础信息消息
 */
@EqualsAndHashCode(callSuper = true)
@Data
@Accessors(chain = true)
public class McCampaignBaseDTO extends McBaseDTO {

    /**
     * 活动编码
     */
    private String campaignId;
}
