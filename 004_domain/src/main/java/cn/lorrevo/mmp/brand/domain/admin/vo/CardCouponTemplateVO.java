/*
 * Holds card-coupon template data as a plain mutable value object with no behaviour of its own;
 * Lombok generates every getter, setter, equals, hashCode, toString and both constructors at
 * compile time.
 */
package cn.lorrevo.mmp.brand.domain.admin.vo;

import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

/**
 * Chained setters return this, so calls can be strung together; the all-args constructor takes
 * fields in declaration order, so reordering or adding fields changes its signature for every
 * caller.
 */
@Data
@Accessors(chain = true)
@NoArgsConstructor
@AllArgsConstructor
public class CardCouponTemplateVO {

	private Long cardCouponTemplateId;

	private Integer brandId;

	private String brandCode;

	private Integer channelId;

	private Integer channelAppId;

	private Integer cardTemplateId;

	private String cardBatchNo;

	private Integer cardPrefix;

	private String gomsValue;

	private Date templateStartDate;

	private Date templateEndDate;

	private Integer isSale;

	private String name;

	private Integer status;

	private String itemCode;

	private String skuCode;

	private Integer paymentAmount;

	private String goodsName;

	private String paymentMethod;

	private String itemFlag;

	private String shipType;

	private String storeId;

	private String salesChannel;

	private String deliveryChannel;

	private String wlName;

	private String wareHouseNo;

	private String tlogWareHouseNo;

	private Integer gomsType;

	private String mallCode;

	private Integer memberPointFlag;

	private Integer memberPointValue;

	private String memberPointName;

	private Date createAt;

	private String createBy;

	private Date updateAt;

	private String updateBy;

	/**
	 * Unlike the boxed fields, this and segmentNo are primitives, so they default to zero rather
	 * than null, and an unset value cannot be told apart from an explicit zero.
	 */
	private int accountValue;

	private int segmentNo;

	private String cardTemplateName;
}
