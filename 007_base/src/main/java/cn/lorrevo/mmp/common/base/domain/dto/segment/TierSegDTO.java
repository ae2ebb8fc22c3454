/*
 * Describes a tier change: the action, the current and target tiers, and the period it covers, all
 * set through the single five-argument constructor.
 */
package cn.lorrevo.mmp.common.base.domain.dto.segment;

import cn.lorrevo.mmp.common.base.enums.TierAction;
import cn.lorrevo.mmp.common.base.enums.TierInfo;

import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class TierSegDTO {

    private TierAction tierAction;

    private TierInfo currentTier;

    private TierInfo targetTier;

    /**
     * Unlike the segment DTOs, these dates have no format annotation, so Jackson's default date
     * handling applies.
     */
    private Date tierStartDate;

    private Date tierEndDate;

    public TierSegDTO(TierAction tierAction, TierInfo currentTier, TierInfo targetTier, Date tierStartDate, Date tierEndDate) {
        this.tierAction = tierAction;
        this.currentTier = currentTier;
        this.targetTier = targetTier;
        this.tierStartDate = tierStartDate;
        this.tierEndDate = tierEndDate;
    }
}
