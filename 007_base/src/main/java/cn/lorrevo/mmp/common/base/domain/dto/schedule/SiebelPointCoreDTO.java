/*
 * Plain, unvalidated string holder for one point adjustment. The subclasses redeclare each field
 * and add the validation rules.
 */
package cn.lorrevo.mmp.common.base.domain.dto.schedule;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class SiebelPointCoreDTO {

	private String cardNoStr;

	private String pointStr;

	private String productName;

	private String adjustTypeStr;

	private String businessDateStr;

	private String storeIdStr;

	private String remark;
}
