/*
 * Maps one row of the mmp_card_info table for tk.mybatis, with Lombok generating accessors,
 * equals, hashCode and toString, chained setters that return this, a builder, and no-argument and
 * all-argument constructors. When a row is inserted through the mapper, the cardId key is filled
 * in by SnowflakeGenId rather than left to the database.
 */
package cn.lorrevo.mmp.common.base.domain.entity;

import cn.lorrevo.mmp.common.genid.SnowflakeGenId;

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
 * 卡信息
 */
@Data
@Accessors(chain = true)
@Builder
@NoArgsConstructor
@AllArgsConstructor
@Table(name = "mmp_card_info")
public class CardInfo implements Serializable {
	/**
	 * Fixed at 1 so that serialized instances stay readable after compatible edits, while changing
	 * it makes older serialized copies fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/*卡编号，卡唯一编号,也作卡一条记录表主键值*/

	@Id
	@KeySql(genId = SnowflakeGenId.class)
	private Long cardId;
	/**
	 * 卡模板编号
	 */
	private Integer cardTemplateId;
	/**
	 * 品牌编号
	 */
	private Integer brandId;
	/**
	 * 卡号
	 */
	private Long cardNo;
	/**
	 * 实物卡初始密码
	 */
	private String cardInitialPassword;
	/**
	 * 卡号前缀
	 */
	private String cardnumPrefix;
	/**
	 * 动态卡号前缀
	 */
	private String cardnumDynamicPrefix;
	/**
	 * 卡种
	 */
	private Integer cardType;
	/**
	 * 卡批次
	 */
	private String cardBatchNo;

	/**
	 * 状态
	 */
	private Integer status;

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
