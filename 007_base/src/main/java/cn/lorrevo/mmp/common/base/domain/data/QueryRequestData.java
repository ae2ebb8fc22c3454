/*
 * Request carrying a member id and an out trade number, each marked with the project's NotBlank
 * annotation, with Lombok accessors, builder and constructors.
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
public class QueryRequestData {

    /**
     * Both fields name the same CodeAndMsg entry.
     */
    @NotBlank(codeAndMsg = CodeAndMsg.OPEN_CARD_INFO_WRONG_PARAM_RESULT)
    private String memberId;

    @NotBlank(codeAndMsg = CodeAndMsg.OPEN_CARD_INFO_WRONG_PARAM_RESULT)
    private String outTradeNo;
}
