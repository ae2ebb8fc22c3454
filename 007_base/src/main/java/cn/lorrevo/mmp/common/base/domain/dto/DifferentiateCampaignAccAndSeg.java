/*
 * Holds account ids and segment numbers as full lists alongside their campaign-only and
 * normal-only lists, with no logic of its own.
 */
package cn.lorrevo.mmp.common.base.domain.dto;

import java.util.List;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Lombok generates the accessors, equals, hashCode and toString, and chain mode makes each setter
 * return this, so all fields can be filled in one expression.
 */
@Data
@Accessors(chain = true)
public class DifferentiateCampaignAccAndSeg {

    /**
     * 所有accountIds
     */
    private List<Integer> accountIds;


    /**
     * 仅活动ids
     */
    private List<Integer> campaignIds;

    /**
     * 仅普通ids
     */
    private List<Integer> normalIds;

    /**
     * 所有的segmentNos
     */
    private List<Integer> segmentNos;

    /**
     * 仅活动segmentNo,去重集合
     */
    private List<Integer> campaignSegmentNos;


    /**
     * 仅普通segmentNo,去重集合
     */
    private List<Integer> normalSegmentNos;


}
