/*
 * Query request whose memberId string must pass the LongNumber constraint with minimum 1,
 * reporting PRIVACY_PARAMS_MISSING_WRONG otherwise; Lombok supplies builder and constructors.
 */
package cn.lorrevo.mmp.common.base.domain.data;

import cn.lorrevo.mmp.common.code_and_msg.CodeAndMsg;
import cn.lorrevo.mmp.common.validation.animations.LongNumber;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

@AllArgsConstructor
@NoArgsConstructor
@Builder
@Data
@Accessors(chain = true)
public class CardPosQueryRequestData {

    @LongNumber(min = 1L, codeAndMsg = CodeAndMsg.PRIVACY_PARAMS_MISSING_WRONG)
    private String memberId;

}
