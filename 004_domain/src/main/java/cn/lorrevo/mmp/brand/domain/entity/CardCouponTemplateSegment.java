/*
 * Maps one row of table mmp_card_coupon_template_segment, a numbered validity segment tied to a
 * card coupon template by cardCouponTemplateId. Lombok generates accessors, chainable setters that
 * return this, both constructors and toString. After an insert through the tk.mybatis mapper, the
 * database-generated key is written back into cardCouponTemplateSegmentId.
 */
package cn.lorrevo.mmp.brand.domain.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Table;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;
import lombok.experimental.Accessors;
import tk.mybatis.mapper.annotation.KeySql;

/**
 * @description 卡券模板段
 **/
@Data
@Accessors(chain = true)
@NoArgsConstructor
@AllArgsConstructor
@ToString
@Table(name = "mmp_card_coupon_template_segment")
public class CardCouponTemplateSegment implements Serializable {

    /**
     * Fixed at 1L, so changing it makes previously serialized instances fail to deserialize with
     * an InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 卡券模板段id
     */
    @Id
    @KeySql(useGeneratedKeys = true)
    private Integer cardCouponTemplateSegmentId;

    /**
     * 卡券模板ID
     */
    private Integer cardCouponTemplateId;

    /**
     * 模板段编号
     */
    private Integer segmentNo;

    /**
     * 模板段开始日期
     */
    private Date validBeginDate;

    /**
     * 模板段结束日期
     */
    private Date validEndDate;

    /**
     * 固定天数
     */
    private Integer validTime;

    /**
     * 业务类型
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
     * 新增时间
     */
    private Date createAt;

    /**
     * 创建用户
     */
    private String createBy;

    /**
     * 更新时间
     */
    private Date updateAt;

    /**
     * 更新用户
     */
    private String updateBy;


}
