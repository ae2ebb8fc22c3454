/*
 * Open-card result sent back to a third party: member id, outTradeNo, a password and a status
 * taken from CallbackThirdPartyEnum.OpenCardStatus. It can be built with a builder or with chained
 * setters.
 */
package cn.lorrevo.mmp.common.base.domain.dto;

import cn.lorrevo.mmp.common.base.enums.CallbackThirdPartyEnum;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

/**
 * 开卡回调第三方
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@Accessors(chain = true)
public class CallbackOpenCardDTO {
    private Long memberId;

    private String outTradeNo;

    private String password;

    private CallbackThirdPartyEnum.OpenCardStatus status;
}
