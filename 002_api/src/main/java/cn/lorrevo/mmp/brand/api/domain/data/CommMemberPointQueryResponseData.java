/*
 * Response body for the point query, holding only the coupon value, with Lombok accessors and
 * chainable setters.
 */
package cn.lorrevo.mmp.brand.api.domain.data;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
@AllArgsConstructor
@NoArgsConstructor
public class CommMemberPointQueryResponseData {

    public Integer couponValue;
}
