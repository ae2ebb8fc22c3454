/*
 * Carries one coupon record from a coupon center response, all as strings; Lombok supplies
 * accessors, chainable setters, both constructors and a builder.
 */
package cn.lorrevo.mmp.membercard.api.activity_new_delete.dto;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
@Accessors(chain = true)
public class CouponCenterResponseItemDTO {
    private String keycode;
    private String member_id;
    private String coupon_code;
    private String user_id;
    private String coupon_id;
    private String rec_start;
    private String use_start;
    private String use_end;
    private String coupon_status;
    private String coupon_intr;

}
