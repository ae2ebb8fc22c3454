/*
 * Carries the fields of a coupon request tied to a paid order, all as plain strings. Most fields
 * have validation annotations, and each annotation names the CodeAndMsg entry tied to it. Lombok
 * generates getters, setters that return this for chaining, a builder, an empty constructor and an
 * all-fields constructor, so callers can fill an instance any of these ways.
 */
package cn.lorrevo.mmp.common.base.domain.data;

import cn.lorrevo.mmp.common.code_and_msg.CodeAndMsg;
import cn.lorrevo.mmp.common.validation.animations.LongNumber;
import cn.lorrevo.mmp.common.validation.animations.Mobile;
import cn.lorrevo.mmp.common.validation.animations.NotBlank;
import cn.lorrevo.mmp.common.validation.animations.Number;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

@Builder
@Data
@Accessors(chain = true)
@AllArgsConstructor
@NoArgsConstructor
public class CouponRequestData {
    /**
     * equityId carries both a NotBlank and a Number constraint, each with a different CodeAndMsg
     * entry, while most other fields share OPEN_CARD_INFO_WRONG_PARAM_RESULT.
     */
    @NotBlank(codeAndMsg = CodeAndMsg.OPEN_CARD_INFO_WRONG_PARAM_RESULT)
    @Number(codeAndMsg = CodeAndMsg.OPEN_CARD_NUMBER_NOT_FOUND_INFO)
    private String equityId;//商户券ID

    @Mobile(codeAndMsg = CodeAndMsg.OPEN_CARD_CHECK_MOBILE_NO_WRONG_INFO)
    @NotBlank(codeAndMsg = CodeAndMsg.OPEN_CARD_INFO_WRONG_PARAM_RESULT)
    private String mobileNo;//手机号

    @LongNumber(min = 0, required = true, codeAndMsg = CodeAndMsg.OPEN_CARD_INFO_WRONG_PARAM_RESULT)
    private String memberId;//会员id

    @NotBlank(codeAndMsg = CodeAndMsg.OPEN_CARD_INFO_WRONG_PARAM_RESULT)
    private String platformId;

    @NotBlank(codeAndMsg = CodeAndMsg.OPEN_CARD_INFO_WRONG_PARAM_RESULT)
    private String platformIdF;

    @NotBlank(codeAndMsg = CodeAndMsg.OPEN_CARD_INFO_WRONG_PARAM_RESULT)
    private String storeId;

    @NotBlank(codeAndMsg = CodeAndMsg.OPEN_CARD_INFO_WRONG_PARAM_RESULT)
    private String outTradeNo;//外系统订单号

    /**
     * payTime shares min = 0 with memberId but is declared with required = false, where memberId
     * uses required = true.
     */
    @LongNumber(required = false, min = 0, codeAndMsg = CodeAndMsg.OPEN_CARD_INFO_WRONG_PARAM_RESULT)
    private String payTime;//订单支付时间

    @NotBlank(codeAndMsg = CodeAndMsg.OPEN_CARD_INFO_WRONG_PARAM_RESULT)
    private String totalAmount;//订单金额

    @NotBlank(codeAndMsg = CodeAndMsg.OPEN_CARD_INFO_WRONG_PARAM_RESULT)
    private String payChannel;//支付方式

    @NotBlank(codeAndMsg = CodeAndMsg.OPEN_CARD_INFO_WRONG_PARAM_RESULT)
    private String payType;

    /**
     * empNo and channel are the only fields without a constraint annotation.
     */
    private String empNo;//员工工号

    private String channel;
}
