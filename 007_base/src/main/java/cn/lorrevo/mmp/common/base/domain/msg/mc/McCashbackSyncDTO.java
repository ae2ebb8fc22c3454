/*
 * Message body that adds a card number, store id and baCode, plus a segment and an account object,
 * to the fields of McCampaignBaseDTO. equals and hashCode include the superclass fields.
 */
package cn.lorrevo.mmp.common.base.domain.msg.mc;

import cn.lorrevo.mmp.common.base.domain.dto.Acount.AccountBaseDTO;
import cn.lorrevo.mmp.common.base.domain.dto.segment.SegmentBaseDTO;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * MC Cash back 同步权益资格
 */
@EqualsAndHashCode(callSuper = true)
@Data
@Accessors(chain = true)
public class McCashbackSyncDTO extends McCampaignBaseDTO {
    private Long cardNo;

    private String storeId;

    private String baCode;

    private SegmentBaseDTO segment;

    private AccountBaseDTO account;
}
