/*
 * Row of mmp_card_coupon_template_segment. It gives a card coupon template's segment number, the
 * segment's end date and its business type code.
 */
package cn.lorrevo.mmp.brand.api.domain.entity;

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
 * 卡券模板等级关系：开卡时按卡券模板写入会员等级
 */
@Table(name = "mmp_card_coupon_template_segment")
@Data
@Accessors(chain = true)
@NoArgsConstructor
@AllArgsConstructor
public class CardCouponTemplateSegment implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The database generates the key on insert, and it is filled back into this field.
     */
    @Id
    @KeySql(useGeneratedKeys = true)
    private Long cardCouponTemplateSegmentId;

    /**
     * 卡券模板ID
     */
    private Long cardCouponTemplateId;

    /**
     * 等级编号
     */
    private Integer segmentNo;

    /**
     * 等级结束日期
     */
    private Date validEndDate;

    /**
     * 业务类型
     */
    private String businessTypeCode;
}
