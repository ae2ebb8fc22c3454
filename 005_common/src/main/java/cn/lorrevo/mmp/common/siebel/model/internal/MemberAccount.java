package cn.lorrevo.mmp.common.siebel.model.internal;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

/**
 * 会员账户
 */
@Data
@Accessors(chain = true)
@AllArgsConstructor
@NoArgsConstructor
public class MemberAccount {

	/** 账户编号 */
	private Integer accId;

	/** 账户余额 */
	private Integer accValue;

}
