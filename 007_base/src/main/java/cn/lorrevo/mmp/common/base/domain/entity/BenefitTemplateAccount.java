/*
 * Maps one row of the mmp_benefit_template_account table, pairing a benefit template id with an
 * account id plus value, date range, use limit and audit fields; Lombok generates accessors,
 * chained setters, constructors and a builder.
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

@Table(name = "mmp_benefit_template_account")
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@Accessors(chain = true)
public class BenefitTemplateAccount implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Filled from the database-generated key after an insert, so leave it null when building a new
	 * record.
	 */
	@Id
	@KeySql(useGeneratedKeys = true)
	private Integer benefitTemplateAccountId;
	
	private Integer benefitTemplateId;
	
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
