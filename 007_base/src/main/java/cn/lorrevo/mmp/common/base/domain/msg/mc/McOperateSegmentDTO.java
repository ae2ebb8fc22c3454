/*
 * Pairs a member card number with the segments linked to it, on top of McBaseDTO's fields.
 * McOperateCardDTO builds on this to add card detail.
 */
package cn.lorrevo.mmp.common.base.domain.msg.mc;

import cn.lorrevo.mmp.common.base.domain.dto.segment.SegmentBaseDTO;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * equals and hashCode cover McBaseDTO's fields as well as cardNo and segments.
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = true)
public class McOperateSegmentDTO extends McBaseDTO {

    /**
     * 会员卡号
     */
    private Long cardNo;

    /**
     * 客群
     */
    private List<SegmentBaseDTO> segments;

}
