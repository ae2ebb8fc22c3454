/*
 * Coupon template query form, with page and limit inherited from BaseQuery; equals and hashCode
 * include those paging fields.
 */
package cn.lorrevo.mmp.brand.domain.vo;

import cn.lorrevo.mmp.brand.domain.query.BaseQuery;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * Filter for coupon templates with paging from BaseQuery; null fields are left out of the filter.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@Accessors(chain = true)
public class CouponTemplateRequestVO extends BaseQuery {
    /**
     * Named couponTemplateId, while the entity's key is cardCouponTemplateId.
     */
    private Integer couponTemplateId;
    private Integer brandId;
    private String brandCode;
    private Integer channelId;
    private Integer channelAppId;
    private String gomsValue;
    private Integer isSale;
    private String name;
    private Date templateStartDate;
    private Date templateEndDate;
    /**
     * CardCouponTemplate has no column of this name.
     */
    private Integer activityId;
    private Integer status;
    private Date createAt;
    private String createBy;
    private Date updateAt;
    private String updateBy;
}
