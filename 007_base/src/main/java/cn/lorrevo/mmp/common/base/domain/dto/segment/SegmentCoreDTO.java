/*
 * Holds only a segment number; SegmentBaseDTO extends it with dates.
 */
package cn.lorrevo.mmp.common.base.domain.dto.segment;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class SegmentCoreDTO {

    private Integer segmentNo;

}
