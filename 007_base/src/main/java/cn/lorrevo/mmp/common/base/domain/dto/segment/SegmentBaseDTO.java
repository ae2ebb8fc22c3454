/*
 * Adds a start and end date, in the same month/day/year GMT+8 format, to the segment number
 * inherited from SegmentCoreDTO.
 */
package cn.lorrevo.mmp.common.base.domain.dto.segment;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * equals and hashCode include the inherited segmentNo, so equal dates with different numbers are
 * unequal.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@Accessors(chain = true)
public class SegmentBaseDTO extends SegmentCoreDTO {

    @JsonFormat(pattern = "MM/dd/yyyy", timezone = "GMT+8")
    @DateTimeFormat(pattern = "MM/dd/yyyy")
    private Date segmentStartDate;
    @JsonFormat(pattern = "MM/dd/yyyy", timezone = "GMT+8")
    @DateTimeFormat(pattern = "MM/dd/yyyy")
    private Date segmentEndDate;

}
