/*
 * Request body for card status operations; the CardNo constraint checks memberNumber and reports
 * MEMBER_INFO_OPERATION_PARAMS_WRONG.
 */
package cn.lorrevo.mmp.common.base.domain.data;

import cn.lorrevo.mmp.common.code_and_msg.CodeAndMsg;
import cn.lorrevo.mmp.common.validation.animations.CardNo;
import lombok.Data;
import lombok.experimental.Accessors;

@Accessors(chain = true)
@Data
public class CardOperateStatusRequestData {

    @CardNo(codeAndMsg = CodeAndMsg.MEMBER_INFO_OPERATION_PARAMS_WRONG)
    private String memberNumber;

}
