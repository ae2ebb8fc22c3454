/*
 * Carries a lookup by an external identifier and its type. Both fields are tagged NotBlank with
 * the same bind-parameters error code.
 */
package cn.lorrevo.mmp.common.base.domain.data;

import cn.lorrevo.mmp.common.code_and_msg.CodeAndMsg;
import cn.lorrevo.mmp.common.validation.animations.NotBlank;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Accessors(chain = true)
@Builder
public class MemberShipQueryRequestData {
    @NotBlank(codeAndMsg = CodeAndMsg.MEMBER_INFO_BIND_PARAMS_WRONG)
    private String bindId;

    /**
     * Unlike the bind request, no list of allowed types is attached here.
     */
    @NotBlank(codeAndMsg = CodeAndMsg.MEMBER_INFO_BIND_PARAMS_WRONG)
    private String bindType;
}
