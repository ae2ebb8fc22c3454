/*
 * Carries six status values as boxed Integers with Lombok accessors, chained setters and a
 * builder, so an unset status reads as null rather than 0.
 */
package cn.lorrevo.mmp.common.base.domain.data;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Accessors(chain = true)
@Builder
public class QueryResponseData {

    private Integer activateStatus;

    private Integer couponStatus;

    private Integer passwordStatus;

    private Integer gomsStatus;

    private Integer segmentStatus;

    private Integer accountStatus;
}
