/*
 * Persistent row of the mmp_coupon_template_segment table, tied to a coupon template by
 * couponTemplateId and identified within it by segmentNo. It carries both a fixed validity window
 * (validBeginDate to validEndDate) and a duration after receipt (validTime), plus audit fields;
 * the shown code does not pick which one applies.
 */
package cn.lorrevo.mmp.brand.domain.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Table;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;
import tk.mybatis.mapper.annotation.KeySql;

/**
 * Lombok builds accessors, equals, hashCode and toString; chained setters return this, so calls
 * can be strung together.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Accessors(chain = true)
@Table(name = "mmp_coupon_template_segment")
public class CouponTemplateSegment implements Serializable {

    /**
     * Fixed so serialized instances stay readable after fields change.
     */
    private static final long serialVersionUID = 1L;

    /**
     * id
     */
    @Id
    @KeySql(useGeneratedKeys = true)
    private Integer couponTemplateSegmentId;
    /**
     * 券模板id
     */
    private Integer couponTemplateId;
    /**
     * segment编号
     */
    private Integer segmentNo;
    /**
     * segment别名
     */
    private String segmentName;
    /**
     * 有效期开始时间
     */
    private Date validBeginDate;
    /**
     * 有效期结束时间
     */
    private Date validEndDate;
    /**
     * 领取后有效时长
     */
    private Integer validTime;
    /**
     * 兑换类型code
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
    private Date createAt;
    /**
     * 创建用户
     */
    private String createBy;
    /**
     * 修改时间
     */
    private Date updateAt;
    /**
     * 修改用户
     */
    private String updateBy;

}
