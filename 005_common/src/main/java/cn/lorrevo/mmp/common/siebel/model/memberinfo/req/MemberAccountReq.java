/*
 * Carries a member number, an account and a ConfigAccount in one request.
 */
package cn.lorrevo.mmp.common.siebel.model.memberinfo.req;

import cn.lorrevo.mmp.common.base.domain.entity.ConfigAccount;
import cn.lorrevo.mmp.common.code_and_msg.CodeAndMsg;
import cn.lorrevo.mmp.common.validation.animations.LongNumber;
import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class MemberAccountReq {

    /**
     * Checked by the project's LongNumber rule with min set to 1, and tied to
     * MEMBER_INFO_OPERATION_PARAMS_WRONG.
     */
    @LongNumber(codeAndMsg = CodeAndMsg.MEMBER_INFO_OPERATION_PARAMS_WRONG, min = 1)
    private String memberNumber;

    /**
     * Fully qualified so the project's Number annotation does not clash with java.lang.Number.
     */
    @cn.lorrevo.mmp.common.validation.animations.Number(codeAndMsg = CodeAndMsg.MEMBER_INFO_OPERATION_PARAMS_WRONG)
    private String memberAccount;

    private ConfigAccount memberConfigAccount;

}
