/*
 * Carries the values of a coupon template segment request, plus whatever BaseQuery adds. Unlike
 * the response object, its Date fields have no JSON pattern, so incoming dates are parsed by the
 * converter's default rules.
 */
package cn.lorrevo.mmp.brand.domain.vo;

import cn.lorrevo.mmp.brand.domain.query.BaseQuery;
import lombok.Data;
import lombok.experimental.Accessors;

import java.util.Date;

/**
 * Lombok generates the accessors, equals, hashCode and toString, and chained setters return this,
 * so a query can be built in one expression.
 */
@Data
@Accessors(chain = true)
public class CouponTemplateSegmentRequestVO extends BaseQuery {

    /**
     * 优惠券模板分段表主键ID
     */
    private Integer couponTemplateSegmentId;

    /**
     * 优惠券模板ID
     */
    private Integer couponTemplateId;

    /**
     * 段落号
     */
    private Integer segmentNo;

    /**
     * 分段名称
     */
    private String segmentName;

    /**
     * 优惠券模板分段的生效时间
     */
    private Date validBeginDate;

    /**
     * 优惠券模板分段的失效时间
     */
    private Date validEndDate;

    /**
     * 生成的优惠券的有效时长
     */
    private Integer validTime;

    /**
     * 优惠券分段使用渠道
     */
    private String businessTypeCode;

    /**
     * 优惠券模板分段的状态
     */
    private Integer status;

    /**
     * 优惠券分段备注
     */
    private String remark;

    /**
     * 创建时间
     */
    private Date createAt;

    /**
     * 创建人
     */
    private String createBy;

    /**
     * 更新时间
     */
    private Date updateAt;

    /**
     * 更新人
     */
    private String updateBy;
}
