/*
 * Holds one row of a batch point-adjustment CSV file. opencsv fills each string field from the
 * zero-based column set by @CsvBindByPosition, and the validation annotations then check the text
 * and report the given CodeAndMsg when a check fails. Lombok generates the accessors, and the
 * setters return this so calls can chain.
 */
package cn.lorrevo.mmp.common.base.domain.dto.schedule;

import cn.lorrevo.mmp.common.code_and_msg.CodeAndMsg;
import cn.lorrevo.mmp.common.validation.animations.Date;
import cn.lorrevo.mmp.common.validation.animations.LongNumber;
import cn.lorrevo.mmp.common.validation.animations.NotBlank;
import cn.lorrevo.mmp.common.validation.animations.Number;

import com.opencsv.bean.CsvBindByPosition;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class BatchAdjustPointDTO {

	/**
	 * The bounds accept 10000000000 to 99999999999 only, so the value must be a number of exactly
	 * eleven digits.
	 */
	@CsvBindByPosition(position = 0)
	@LongNumber(min = 10000000000L, max = 99999999999L, codeAndMsg = CodeAndMsg.DATA_FORMAT_ERROR)
	private String cardNo;

	@CsvBindByPosition(position = 1)
	@NotBlank(codeAndMsg = CodeAndMsg.PRODUCT_SKU_IS_REQUIRED)
	private String prodName;

	@CsvBindByPosition(position = 2)
	@Number(min = 0, codeAndMsg = CodeAndMsg.DATA_FORMAT_ERROR)
	private String storeNo;

	/**
	 * Column 3 is the only column with no check, so it may be left empty.
	 */
	@CsvBindByPosition(position = 3)
	private String comments;

	@CsvBindByPosition(position = 4)
	@Number(codeAndMsg = CodeAndMsg.DATA_FORMAT_ERROR)
	private String point;

	/**
	 * The date uses slashes and a one-digit-or-more hour h, and it is required.
	 */
	@CsvBindByPosition(position = 5)
	@Date(pattern = "yyyy/MM/dd h:mm",required = true,codeAndMsg = CodeAndMsg.DATA_FORMAT_ERROR)
	private String businessDate;

}
