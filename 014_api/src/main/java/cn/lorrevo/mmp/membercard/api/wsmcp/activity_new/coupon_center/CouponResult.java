/*
 * Pairs a success flag with the coupon obtained; the initial false and null match Java defaults,
 * so builder-built and no-argument instances start alike.
 */
package cn.lorrevo.mmp.membercard.api.wsmcp.activity_new.coupon_center;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

/**
 * @Description 领券结果
 **/
@Data
@NoArgsConstructor
@AllArgsConstructor
@Accessors(chain = true)
@Builder
public class CouponResult {
    private boolean success = false;
    private CouponDTO couponVO = null;
}
