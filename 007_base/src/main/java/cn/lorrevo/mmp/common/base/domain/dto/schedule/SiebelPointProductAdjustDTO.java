/*
 * Checks each field with the same rules as SiebelPointDTO, except that the business date uses
 * slashes instead of dashes. Because only @Getter and @Setter are applied, equals, hashCode and
 * toString are the ones inherited from SiebelPointCoreDTO.
 */
package cn.lorrevo.mmp.common.base.domain.dto.schedule;

import cn.lorrevo.mmp.common.base.enums.MemberInfoEnum;
import cn.lorrevo.mmp.common.validation.animations.Date;
import cn.lorrevo.mmp.common.validation.animations.EnumClass;
import cn.lorrevo.mmp.common.validation.animations.NotBlank;
import cn.lorrevo.mmp.common.validation.animations.Number;
import cn.lorrevo.mmp.common.validation.animations.StringRegex;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

@Getter
@Setter
@Accessors(chain = true)
public class SiebelPointProductAdjustDTO extends SiebelPointCoreDTO {

	@StringRegex(pattern = "^991\\d+", required = true)
	private String cardNoStr;

	@Number(min = 1)
	private String pointStr;

	@NotBlank
	private String productName;

	@EnumClass(enumClass = MemberInfoEnum.PointAdjustType.class, enumField = "code", required = true)
	private String adjustTypeStr;

	/**
	 * The format is 24-hour time with seconds and slash separators, unlike the dash form in
	 * SiebelPointDTO.
	 */
	@Date(pattern = "yyyy/MM/dd HH:mm:ss", required = true)
	private String businessDateStr;

	@StringRegex(pattern = "^05\\d+", required = true)
	private String storeIdStr;

	private String remark;

}
