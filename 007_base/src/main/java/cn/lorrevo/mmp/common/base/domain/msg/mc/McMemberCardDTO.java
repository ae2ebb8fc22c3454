/*
 * Member-card message carrying a card number with its segments and accounts; Lombok generates
 * chainable setters, and it extends nothing, so it has no timestamp or message id.
 */
package cn.lorrevo.mmp.common.base.domain.msg.mc;

import cn.lorrevo.mmp.common.base.domain.dto.Acount.AccountCoreDTO;
import cn.lorrevo.mmp.common.base.domain.dto.segment.SegmentBaseDTO;

import java.util.List;

import lombok.Data;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * 会员卡消息
 */
@Data
@Accessors(chain = true)
@ToString(of = {"cardNo", "segments", "accounts"})
public class McMemberCardDTO {

    private Long cardNo;

    // Segments use the base segment type, while accounts use the core account type.
    private List<SegmentBaseDTO> segments;
    
    private List<AccountCoreDTO> accounts;

}
