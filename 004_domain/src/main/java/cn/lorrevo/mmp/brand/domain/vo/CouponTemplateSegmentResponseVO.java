/*
 * Holds one coupon template segment as returned to callers, with the same fields as the request
 * object but without the query base. Its four Date fields carry a Jackson pattern, so they
 * serialize as second-precision text instead of the default numeric timestamp.
 */
package cn.lorrevo.mmp.brand.domain.vo;

import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.Data;
import lombok.experimental.Accessors;

import java.util.Date;

/**
 * Chained setters return this, so the object can be filled field by field in one expression. The
 * pattern names no timezone, so Jackson formats in the mapper's configured zone, which is UTC by
 * default.
 */
@Data
@Accessors(chain = true)
public class CouponTemplateSegmentResponseVO {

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
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date validBeginDate;

    /**
     * 优惠券模板分段的失效时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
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
     * 备注
     */
    private String remark;

    /**
     * 创建时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date createAt;

    /**
     * 创建人
     */
    private String createBy;

    /**
     * 更新时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date updateAt;

    /**
     * 更新人
     */
    private String updateBy;
}
