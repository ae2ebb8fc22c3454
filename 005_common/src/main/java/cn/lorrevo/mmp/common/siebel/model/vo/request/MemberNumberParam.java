/*
 * Member request base parameters. Each annotated field names the CodeAndMsg error to report when
 * its custom validation fails.
 */
package cn.lorrevo.mmp.common.siebel.model.vo.request;

import cn.lorrevo.mmp.common.code_and_msg.CodeAndMsg;
import cn.lorrevo.mmp.common.validation.animations.LongNumber;
import cn.lorrevo.mmp.common.validation.animations.Number;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 会员相关请求基础参数
 *
 */
@Data
@Accessors(chain = true)
public class MemberNumberParam {

    /**
     * Checked by LongNumber with min 1; a failure reports MEMBER_CARD_NOT_FOUND.
     */
    @LongNumber(min = 1, codeAndMsg = CodeAndMsg.MEMBER_CARD_NOT_FOUND)
    private String memberNumber;

    //员工标识
    private String employeeFlag;

    //查询用户的积分情况
    @Number(codeAndMsg = CodeAndMsg.MEMBER_INFO_PARAMS_WRONG)
    private String pointFlag;
}
