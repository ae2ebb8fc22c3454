/*
 * Groups one card number and rdmPointRecordId with the list of per-month point adjustment items.
 */
package cn.lorrevo.mmp.common.base.domain.dto;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

@Accessors(chain = true)
@Getter
@Setter
public class PointDetailAdjustDTO {
    private Long cardNo;
    private Long rdmPointRecordId;
    private List<PointDetailAdjustItemDTO> pointDetailAdjustItems;
}
