/*
 * Adds a coupon category id to BaseQO; Lombok supplies chained setters and equality covering
 * inherited fields.
 */
package cn.lorrevo.mmp.brand.domain.admin.qo;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * The type Member coupon template qo.
 */
@EqualsAndHashCode(callSuper = true)
@Data
@Accessors(chain = true)
public class MemberCouponTemplateQO extends BaseQO {

    /**
     * Typed as a String here, whereas MemberCouponQO holds the same id as a Long.
     */
    private String memberCouponCategoryId;


}
