/*
 * Data holder for a coupon template; Lombok generates accessors, setters that return this, equals
 * and hashCode, plus empty and all-fields constructors whose parameters follow the field order
 * below, so reordering fields changes that constructor.
 */
package cn.lorrevo.mmp.brand.domain.admin.vo;

import java.util.Date;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Accessors(chain = true)
public class CommMemberCouponTemplateVO {

    private Long memberCouponTemplateId;

    private Long memberCouponCategoryId;

    private Integer couponValue;

    private Date validStartDate;

    private Date validEndDate;

    private Long activityId;

    private Integer status;

    private String remark;

    private Date createAt;

    private Long createBy;

    private Date updateAt;

    private Long updateBy;

    private String memberCouponTemplateName;


}
