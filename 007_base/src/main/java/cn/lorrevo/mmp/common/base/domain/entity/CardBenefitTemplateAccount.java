/*
 * Entity mapped by tk.mybatis to table mmp_card_benefit_template_account, tying a template ID to
 * an account ID with a value, a start and end date, a use limit and a remark. Lombok supplies
 * accessors, constructors, a builder and chainable setters.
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
@Table(name = "mmp_card_benefit_template_account")
@AllArgsConstructor
@NoArgsConstructor
@Builder
@Accessors(chain = true)
public class CardBenefitTemplateAccount implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 自增ID
     */
    @Id
    @KeySql(useGeneratedKeys = true)
	private Integer cardBenefitTemplateAccountId;
    
    private Integer cardBenefitTemplateId;
    
    private Integer accountId;
    
    private Integer accountValue;
    
    private Date accountStartDate;
    
    private Date accountEndDate;
    
    private Integer accountUseLimit;
    
    private String remark;
    
    private Date createAt;
    
    private String createBy;
    
    private Date updateAt;
    
    private String updateBy;
    
    
}
