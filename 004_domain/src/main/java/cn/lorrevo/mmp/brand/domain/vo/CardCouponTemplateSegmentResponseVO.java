package cn.lorrevo.mmp.brand.domain.vo;

import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.Data;
import lombok.ToString;
import lombok.experimental.Accessors;

import java.util.Date;

/**
 * 优惠券模板附表
 */
@Data
@ToString
@Accessors(chain = true)
public class CardCouponTemplateSegmentResponseVO {

    /**
     * 优惠券模板分段id
     */
    private Integer cardCouponTemplateSegmentId;

    /**
     * 优惠券模板id
     */
    private Integer cardCouponTemplateId;

    /**
     * 活动期数
     */
    private Integer segmentNo;

    /**
     * 有效期开始时间
     */
    @JsonFormat(pattern="yyyy-MM-dd HH:mm:ss")
    private Date validBeginDate;

    /**
     * 有效期结束时间
     */
    @JsonFormat(pattern="yyyy-MM-dd HH:mm:ss")
    private Date validEndDate;

    /**
     * 相对有效期
     */
    private Integer validTime;

    /**
     * 券限制的业务类型
     */
    private String businessTypeCode;

    /**
     * 状态
     */
    private Integer status;

    /**
     * 备注
     */
    private String remark;

    /**
     * 创建时间
     */
    @JsonFormat(pattern="yyyy-MM-dd HH:mm:ss")
    private Date createAt;

    /**
     * 创建人
     */
    private String createBy;

    /**
     * 最后修改时间
     */
    @JsonFormat(pattern="yyyy-MM-dd HH:mm:ss")
    private Date updateAt;

    /**
     * 最后修改人
     */
    private String updateBy;
}
