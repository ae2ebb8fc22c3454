/*
 * Empty query object; its equals and hashCode also compare the BaseQO part.
 */
package cn.lorrevo.mmp.brand.domain.admin.qo;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

@EqualsAndHashCode(callSuper = true)
@Data
@Accessors(chain = true)
public class MemberCouponCategoryQO extends BaseQO {
}
