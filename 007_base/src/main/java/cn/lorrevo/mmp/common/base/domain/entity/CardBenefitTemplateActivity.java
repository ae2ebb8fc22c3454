/*
 * Maps one row of mmp_card_benefit_template_activity, linking a card benefit template to an
 * activity by integer ids, with a remark and audit fields; Lombok supplies chained setters that
 * return this, a builder, and both constructors.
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
@Table(name = "mmp_card_benefit_template_activity")
public class CardBenefitTemplateActivity implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Left null on insert; tk.mybatis uses JDBC generated keys to copy the database-assigned id
     * back into this field.
     */
    @Id
    @KeySql(useGeneratedKeys = true)
    private Integer cardBenefitTemplateActivityId;

    private Integer cardBenefitTemplateId;

    private Integer activityId;

    private String remark;

    private Date createAt;

    private String createBy;

    private Date updateAt;

    private String updateBy;
}
