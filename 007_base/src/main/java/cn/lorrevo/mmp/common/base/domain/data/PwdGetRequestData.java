/*
 * Carries the member number whose password is requested, with chained Lombok accessors.
 */
package cn.lorrevo.mmp.common.base.domain.data;

import cn.lorrevo.mmp.common.code_and_msg.CodeAndMsg;
import cn.lorrevo.mmp.common.validation.animations.CardNo;
import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class PwdGetRequestData {
    /**
     * The CardNo tag maps failures to the operation-parameters error code.
     */
    @CardNo(codeAndMsg = CodeAndMsg.MEMBER_INFO_OPERATION_PARAMS_WRONG)
    private String memberNumber;
}
