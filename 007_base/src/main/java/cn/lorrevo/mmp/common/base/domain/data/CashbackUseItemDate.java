/*
 * One redemption line of a cash-back use request: the account to draw from and the amount to
 * redeem, each required to be at least 1.
 */
package cn.lorrevo.mmp.common.base.domain.data;

import cn.lorrevo.mmp.common.code_and_msg.CodeAndMsg;
import cn.lorrevo.mmp.common.validation.animations.Size;
import lombok.Setter;
import lombok.experimental.Accessors;

/**
 * @ClassName CashbackUseItemDate
 **/
@Setter
@Accessors(chain = true)
public class CashbackUseItemDate {

    @cn.lorrevo.mmp.common.validation.animations.Number(min = 1, codeAndMsg = CodeAndMsg.MEMBER_INFO_OPERATION_PARAMS_WRONG)
    private Integer accId;

    @Size(min = 1, codeAndMsg = CodeAndMsg.MEMBER_INFO_OPERATION_PARAMS_WRONG)
    private Integer rdmValue;

    public Integer getAccId() {
        return accId;
    }

    public Integer getRdmValue() {
        return rdmValue;
    }
}
