package cn.lorrevo.mmp.brand.domain.vo;

import cn.lorrevo.mmp.brand.domain.query.BaseQuery;
import lombok.Data;
import lombok.experimental.Accessors;

import java.util.Date;

/**
 * <p>
 * 券库存分段表 VO
 * </p>
 *
 */
@Accessors(chain = true)
@Data
public class CardCouponTemplateSegmentRequestVO extends BaseQuery {

    /**
     * 优惠券库存批次id
     */
    private Integer cardCouponTemplateSegmentId;

    /**
     * 优惠券模板id（card_coupon_template主键）
     */
    private Integer cardCouponTemplateId;

    /**
     * 库存批次号（在优惠券模板中唯一）
     */
    private Integer segmentNo;

    /**
     * 有效开始日期
     */
    private Date validBeginDate;

    /**
     * 有效结束日期
     */
    private Date validEndDate;

    /**
     * 有效时间(天)
     */
    private Integer validTime;

    /**
     * 出库业务类型(字典字段：coupon_business_type)
     */
    private String businessTypeCode;

    /**
     * 状态：0-待生效 1-已生效
     */
    private Integer status;

    /**
     * 备注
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
     * 修改时间
     */
    private Date updateAt;

    /**
     * 修改人
     */
    private String updateBy;

}
