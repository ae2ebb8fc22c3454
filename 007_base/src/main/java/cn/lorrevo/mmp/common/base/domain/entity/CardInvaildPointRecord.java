/*
 * Maps one row of mmp_card_invaild_point_record, holding a card number with the points that
 * expired and their expiry date. It has the same Lombok accessors, builder and constructors as
 * CardInfo, and its key is generated by SnowflakeGenId on insert. Here createBy is a Long, unlike
 * the String in CardInfo.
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
 * 失效积分记录
 */
@Data
@Accessors(chain = true)
@Builder
@NoArgsConstructor
@AllArgsConstructor
@Table(name = "mmp_card_invaild_point_record")
public class CardInvaildPointRecord implements Serializable {
	/**
	 * Kept at 1, since changing it breaks deserialization of instances that were serialized
	 * earlier.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 卡积分失效记录id
	 */
	@Id
	@KeySql(genId = SnowflakeGenId.class)
	private Long cardInvaildPointRecordId;

	/**
	 * 卡号
	 */
	private Long cardNo;

	/**
	 * 会员失效积分
	 */
	private Integer memberInvaildPoint;

	/**
	 * 积分过期 日期
	 */
	private Date expirationPointDate;

	/**
	 * 备注
	 */
	private String remark;

	/**
	 * 创建时间
	 */
	private Date createAt;

	/**
	 * 创建人
	 */
	private Long createBy;
}
