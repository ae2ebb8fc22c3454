/*
 * Validated form of a SiebelPointCoreDTO whose business date uses dashes. Each field redeclares a
 * parent field. The Lombok accessors here override the parent's, so code that holds a
 * SiebelPointCoreDTO reference reads and writes these annotated fields, while the parent's own
 * fields stay separate. The generated equals and hashCode compare only these fields.
 */
package cn.lorrevo.mmp.common.base.domain.dto.schedule;

import cn.lorrevo.mmp.common.base.enums.MemberInfoEnum;
import cn.lorrevo.mmp.common.validation.animations.Date;
import cn.lorrevo.mmp.common.validation.animations.EnumClass;
import cn.lorrevo.mmp.common.validation.animations.NotBlank;
import cn.lorrevo.mmp.common.validation.animations.Number;
import cn.lorrevo.mmp.common.validation.animations.StringRegex;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

@EqualsAndHashCode(callSuper = false)
@Data
@Accessors(chain = true)
public class SiebelPointDTO extends SiebelPointCoreDTO {

	/**
	 * The text must begin with 991, followed by digits.
	 */
	@StringRegex(pattern = "^991\\d+", required = true)
	private String cardNoStr;

	@Number(min = 1)
	private String pointStr;

	@NotBlank
	private String productName;

	/**
	 * The value must equal the code field of one MemberInfoEnum.PointAdjustType constant.
	 */
	@EnumClass(enumClass = MemberInfoEnum.PointAdjustType.class, enumField = "code", required = true)
	private String adjustTypeStr;

	@Date(pattern = "yyyy-MM-dd HH:mm:ss", required = true)
	private String businessDateStr;

	/**
	 * The store id must begin with 05, followed by digits.
	 */
	@StringRegex(pattern = "^05\\d+", required = true)
	private String storeIdStr;

	private String remark;

}
