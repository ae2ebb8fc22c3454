package cn.lorrevo.mmp.common.siebel.model;

import cn.lorrevo.mmp.common.code_and_msg.CodeAndMsg;
import cn.lorrevo.mmp.common.validation.animations.LongNumber;
import cn.lorrevo.mmp.common.validation.animations.Number;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * adjustAccountsReqBody入参账户请求体
 */
@Data
@Accessors(chain = true)
public class AccIdsAdjustAccountsReq {
    /**
     * 账户id(siebel Account ID)
     */
    @LongNumber(codeAndMsg = CodeAndMsg.MEMBER_INFO_PARAMS_WRONG)
    private String accId;

    /**
     * 赚取值
     */
    @Number(required = false, codeAndMsg = CodeAndMsg.RESPONSE_SYSTEM_FAILURE)
    private String earnValue;

    /**
     * 使用值
     */
    @Number(required = false, codeAndMsg = CodeAndMsg.RESPONSE_SYSTEM_FAILURE)
    private String rdmValue;
}
