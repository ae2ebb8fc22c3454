/*
 * Carries the source and destination card numbers of a merge, each checked by the CardNo rule.
 */
package cn.lorrevo.mmp.common.base.domain.data;

import cn.lorrevo.mmp.common.code_and_msg.CodeAndMsg;
import cn.lorrevo.mmp.common.validation.animations.CardNo;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Lombok generates the accessors; setters return this, so calls can be chained.
 */
@Data
@Accessors(chain = true)
public class MemberInfoToMergeReplayRequestData {

    /**
     * 原会员卡号
     */
    @CardNo(codeAndMsg = CodeAndMsg.MEMBER_INFO_OPERATION_PARAMS_WRONG)
    private String srcMemberNumber;

    /**
     * 目标会员卡号
     */
    @CardNo(codeAndMsg = CodeAndMsg.MEMBER_INFO_OPERATION_PARAMS_WRONG)
    private String destMemberNumber;

}
