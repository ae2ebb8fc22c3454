/*
 * Maps one row of mmp_card_benefit_template_segment: a numbered segment of a card benefit template
 * with a validity date window, an integer validTime and a business type code, plus audit fields;
 * Lombok supplies chained setters, a builder and constructors.
 */
package cn.lorrevo.mmp.common.base.domain.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Table;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;
import tk.mybatis.mapper.annotation.KeySql;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@Accessors(chain = true)
@Table(name = "mmp_card_benefit_template_segment")
public class CardBenefitTemplateSegment implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Left null on insert; the id the database generates is read back into this field afterward.
     */
    @Id
    @KeySql(useGeneratedKeys = true)
    private Integer cardBenefitTemplateSegmentId;

    private Integer cardBenefitTemplateId;

    private Integer segmentNo;

    private Date validBeginDate;

    private Date validEndDate;

    private Integer validTime;

    private String businessTypeCode;

    private String remark;

    private Date createAt;

    private String createBy;

    private Date updateAt;

    private String updateBy;


}
