/*
 * Wraps a single privacyId string whose Number constraint is declared with required = true and the
 * PRIVACY_PARAMS_WRONG entry.
 */
package cn.lorrevo.mmp.common.base.domain.data;

import cn.lorrevo.mmp.common.code_and_msg.CodeAndMsg;
import cn.lorrevo.mmp.common.validation.animations.Number;
import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class GetPrivacyInfoRequestData {
    @Number(codeAndMsg = CodeAndMsg.PRIVACY_PARAMS_WRONG, required = true)
    private String privacyId;
}
