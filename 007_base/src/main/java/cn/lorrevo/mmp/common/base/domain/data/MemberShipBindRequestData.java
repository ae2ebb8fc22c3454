/*
 * Carries a request to bind an external identifier to a member number. Lombok supplies accessors,
 * both constructors and a builder. Each field except reason is tagged with a custom validation
 * annotation and an error code.
 */
package cn.lorrevo.mmp.common.base.domain.data;

import cn.lorrevo.mmp.common.code_and_msg.CodeAndMsg;
import cn.lorrevo.mmp.common.validation.animations.CardNo;
import cn.lorrevo.mmp.common.validation.animations.NotBlank;
import cn.lorrevo.mmp.common.validation.animations.StringEnum;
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
public class MemberShipBindRequestData {
    @NotBlank(codeAndMsg = CodeAndMsg.MEMBER_INFO_BIND_PARAMS_WRONG)
    private String bindId;

    /**
     * Two checks with two error codes: a blank value maps to MEMBER_INFO_BIND_PARAMS_WRONG, while
     * a value outside the four listed types maps to MEMBER_INFO_OPERATION_PARAMS_WRONG.
     */
    @NotBlank(codeAndMsg = CodeAndMsg.MEMBER_INFO_BIND_PARAMS_WRONG)
    @StringEnum(enums = {"openId", "unionId", "alipayCard", "meituan"},required = false,codeAndMsg = CodeAndMsg.MEMBER_INFO_OPERATION_PARAMS_WRONG)
    private String bindType;

    @CardNo(codeAndMsg = CodeAndMsg.MEMBER_INFO_BIND_PARAMS_WRONG)
    private String memberNumber;

    /**
     * Has no validation annotation, so it may be null or empty.
     */
    private String reason;
}
