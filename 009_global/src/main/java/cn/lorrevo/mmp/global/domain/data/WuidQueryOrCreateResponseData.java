/*
 * Lombok bean for a WUID query-or-create result, pairing the WUID and member number with brand,
 * channel and app IDs and their codes.
 */
package cn.lorrevo.mmp.global.domain.data;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * WUID查询或创建返回信息
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class WuidQueryOrCreateResponseData {

	/**
	 * WUID 记录编号
	 */
	private Long wuid;
	/**
	 * 品牌
	 */
	private Integer brandId;
	/**
	 * The all-args constructor takes arguments in field declaration order.
	 */
	private String brandCode;

	/**
	 * 渠道
	 */
	private Integer channelId;
	private String channelCode;
	/**
	 * 子渠道应用
	 */
	private Integer channelAppId;
	private String channelAppCode;

	/**
	 * 会员编号
	 */
	private Long memberId;

}
