/*
 * Lombok bean of brand, channel and app IDs and codes plus a phone number and member number; the
 * all-args constructor takes them in declaration order.
 */
package cn.lorrevo.mmp.global.domain.dto;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * WUID查询或创建参数
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class QueryOrCreateDTO {

	/**
	 * 品牌
	 */
	private Integer brandId;
	/**
	 * 渠道
	 */
	private Integer channelId;
	/**
	 * 渠道应用
	 */
	private Integer channelAppId;
	/**
	 * The memberId field below is a Long, unlike the String memberId in the request data class.
	 */
	private String brandCode;

	/**
	 * 渠道
	 */
	private String channelCode;
	/**
	 * 渠道应用
	 */
	private String channelAppCode;
	/**
	 * 手机号码/会员卡号
	 */
	private String mobileNumber;
	/**
	 * 会员编号
	 */
	private Long memberId;

}
