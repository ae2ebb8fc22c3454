/*
 * Entity mapped to table mmp_campaign_activity_account, pairing a string campaign ID with an
 * integer account ID and a value plus create and update times; the ID is read back from the
 * database-generated key after insert.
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

/**
 * Same Lombok setup as BenefitTemplateSegment: chained setters, builder and both constructors.
 */
@Data
@Builder
@Accessors(chain = true)
@Table(name = "mmp_campaign_activity_account")
@NoArgsConstructor
@AllArgsConstructor
public class CampaignActivityAccount implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * ID
	 */
	@Id
	@KeySql(useGeneratedKeys = true)
	private Integer campaignActivityAccountId;
	/**
	 * 活动ID
	 */
	private String campaignId;
	/**
	 * 账户ID
	 */
	private Integer accountId;
	/**
	 * 值
	 */
	private Integer accountValue;
	/**
	 * 创建时间
	 */
	private Date createAt;
	/**
	 * 修改时间
	 */
	private Date updateAt;


}
