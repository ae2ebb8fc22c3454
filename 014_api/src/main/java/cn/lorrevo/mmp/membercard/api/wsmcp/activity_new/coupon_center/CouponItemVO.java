/*
 * Holds one coupon entry as plain strings, dates and status included; Lombok generates getters,
 * setters, equals and both constructors, and chained setters return the object itself.
 */
package cn.lorrevo.mmp.membercard.api.wsmcp.activity_new.coupon_center;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

@Data
@NoArgsConstructor
@AllArgsConstructor
@Accessors(chain = true)
public class CouponItemVO {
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
