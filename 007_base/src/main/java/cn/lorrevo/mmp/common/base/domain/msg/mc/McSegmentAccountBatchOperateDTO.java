/*
 * Request for a batch operation under a campaign, naming one account, one segment and the card
 * numbers that the operation applies to.
 */
package cn.lorrevo.mmp.common.base.domain.msg.mc;

import cn.lorrevo.mmp.common.base.domain.dto.Acount.AccountBaseDTO;
import cn.lorrevo.mmp.common.base.domain.dto.segment.SegmentBaseDTO;

import java.util.Set;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * cardNos is a Set, so a card number sent twice is held once. equals and hashCode also take in
 * McCampaignBaseDTO's fields.
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = true)
public class McSegmentAccountBatchOperateDTO extends McCampaignBaseDTO {

    /**
     * 账户
     */
    private AccountBaseDTO account;

    /**
     * 客群
     */
    private SegmentBaseDTO segment;

    /**
     * 会员卡号
     */
    private Set<Long> cardNos;

}
