/*
 * Carries a merge request: source and destination card numbers, the points to move, the store code
 * and a note. Every check uses the MEMBER_INFO_OPERATION_PARAMS_WRONG code, so any rejected field
 * yields the same error.
 */
package cn.lorrevo.mmp.common.base.domain.data;

import cn.lorrevo.mmp.common.code_and_msg.CodeAndMsg;
import cn.lorrevo.mmp.common.validation.animations.CardNo;
import cn.lorrevo.mmp.common.validation.animations.MaxLength;
import cn.lorrevo.mmp.common.validation.animations.Number;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Points and store code are held as strings; the Number annotation marks both required with a
 * declared minimum of 1, and the note is capped at 100 characters.
 */
@Data
@Accessors(chain = true)
public class MemberInfoToMergeRequestData {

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

    /**
     * 转入积分
     */
    @Number(required = true, min = 1, codeAndMsg = CodeAndMsg.MEMBER_INFO_OPERATION_PARAMS_WRONG)
    private String transferPoint;

    /**
     * 业务操作所在门店编码
     */
    @Number(required = true, min = 1, codeAndMsg = CodeAndMsg.MEMBER_INFO_OPERATION_PARAMS_WRONG)
    private String storeId;

    /**
     * 备注
     */
    @MaxLength(max = 100, codeAndMsg = CodeAndMsg.MEMBER_INFO_OPERATION_PARAMS_WRONG)
    private String comment;

}
