/*
 * Adds a Long coupon category id to BaseQO, with Lombok chained setters and equality that also
 * compares inherited fields.
 */
package cn.lorrevo.mmp.brand.domain.admin.qo;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * The type Member coupon qo.
 */
@EqualsAndHashCode(callSuper = true)
@Data
@Accessors(chain = true)
public class MemberCouponQO extends BaseQO {

    private Long memberCouponCategoryId;


}
