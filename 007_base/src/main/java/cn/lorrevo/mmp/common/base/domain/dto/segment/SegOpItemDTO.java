/*
 * Carries one segment operation as a Lombok value object: the action to apply, the segment's
 * number, name and date window, store, baCode, campaign, class and its ConfigSegment entity.
 * Chained setters return the object itself, so several fields can be set in one expression.
 */
package cn.lorrevo.mmp.common.base.domain.dto.segment;

import cn.lorrevo.mmp.common.base.domain.entity.ConfigSegment;
import cn.lorrevo.mmp.common.base.enums.SegActionType;
import cn.lorrevo.mmp.common.base.enums.SegAndAccEnum;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

@Data
@Accessors(chain = true)
public class SegOpItemDTO {
    private SegActionType actionType;
    private Integer segmentNo;
    @JsonFormat(pattern = "MM/dd/yyyy", timezone = "GMT+8")
    @DateTimeFormat(pattern = "MM/dd/yyyy")
    private Date segmentStartDate;
    @JsonFormat(pattern = "MM/dd/yyyy", timezone = "GMT+8")
    @DateTimeFormat(pattern = "MM/dd/yyyy")
    private Date segmentEndDate;
    private String segmentName;
    private String storeId;
    private String baCode;
    private ConfigSegment configSegment;
    private String campaignId;
    private SegAndAccEnum.SegmentClass segmentClass;

    /**
     * This is the only constructor; configSegment comes last here though declared before
     * campaignId and segmentClass, so callers must follow this order.
     */
    public SegOpItemDTO(SegActionType actionType, Integer segmentNo, Date segmentStartDate, Date segmentEndDate,
                        String segmentName, String storeId, String baCode, String campaignId, SegAndAccEnum.SegmentClass segmentClass, ConfigSegment configSegment) {
        this.actionType = actionType;
        this.segmentNo = segmentNo;
        this.segmentStartDate = segmentStartDate;
        this.segmentEndDate = segmentEndDate;
        this.segmentName = segmentName;
        this.storeId = storeId;
        this.baCode = baCode;
        this.campaignId = campaignId;
        this.segmentClass = segmentClass;
        this.configSegment = configSegment;
    }
}
