/*
 * Holds a coupon claim: a numeric user id, keycodes as a single string, an order id and an item
 * list; setters chain.
 */
package cn.lorrevo.mmp.membercard.api.wsmcp.activity_new.coupon_center;

import java.util.List;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @Description 领券请求与结果
 **/
@Data
@Accessors(chain = true)
public class CouponDTO {
    private Long userId;
    private String keycodes;
    private String orderId;
    private List<CouponItemVO> items;
}
