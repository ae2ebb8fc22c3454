/*
 * One adjustment line: an available-point record id, an Integer named yyyymm, and the used valid
 * points, set through chainable setters.
 */
package cn.lorrevo.mmp.common.base.domain.dto;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.experimental.Accessors;

@Accessors(chain = true)
@Getter
@Setter
@AllArgsConstructor
@NoArgsConstructor
public class PointDetailAdjustItemDTO {
    private Long cardAvailPointRecordId;
    private Integer yyyymm;
    private Integer usedValidPoint;
}
