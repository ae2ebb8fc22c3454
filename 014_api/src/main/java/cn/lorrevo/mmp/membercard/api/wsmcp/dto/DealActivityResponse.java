/*
 * Describes the outcome of handling one activity for an order, as nested in RemoteRequestData's
 * result list. Lombok supplies accessors, equals and hashCode over every field, a builder and
 * chained setters.
 */
package cn.lorrevo.mmp.membercard.api.wsmcp.dto;

import cn.lorrevo.mmp.common.base.domain.data.CallbackRequestData;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

import java.util.List;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@Accessors(chain = true)
public class DealActivityResponse {

    private String orderNo;

    private String activityId;

    private String activityName;

    private Integer activityType;

    private Integer status;

    private String message;

    /**
     * Coupon results reuse the nested response type from the shared callback data class; null when
     * never assigned.
     */
    private List<CallbackRequestData.CouponResponse> couponResponses;

}
