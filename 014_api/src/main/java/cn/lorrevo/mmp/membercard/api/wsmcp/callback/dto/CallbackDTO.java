/*
 * Carries one callback's data: which app and member it concerns, the order number, the callback
 * kind and outcome, the card channel's callback address, template and app id, and any coupon
 * results.
 */
package cn.lorrevo.mmp.membercard.api.wsmcp.callback.dto;

import cn.lorrevo.mmp.membercard.api.wsmcp.callback.constant.CallbackStatus;
import cn.lorrevo.mmp.membercard.api.wsmcp.callback.constant.CallbackType;
import cn.lorrevo.mmp.membercard.api.wsmcp.dto.DealActivityResponse;

import java.util.List;

/**
 * Lombok adds a builder, chained setters returning this, and both constructors; status holds the
 * CallbackStatus enum, while backStatus keeps the returned status as a plain Integer, so the two
 * are set separately.
 */
@lombok.Data
@lombok.ToString
@lombok.NoArgsConstructor
@lombok.AllArgsConstructor
@lombok.Builder
@lombok.experimental.Accessors(chain = true)
public class CallbackDTO {

    /**
     * 应用id
     */
    private String appId;

    /**
     * 回调类型
     */
    private CallbackType type;

    /**
     * 会员id
     */
    private String memberId;

    /**
     * 密码
     */
    private String passWord;

    /**
     * 订单号
     */
    private String outTradeNo;

    /**
     * 状态
     */
    private CallbackStatus status;

    /**
     * 回调返回的状态
     */
    private Integer backStatus;

    /**
     * 描述
     */
    private String des;

    /**
     * 领卡渠道-回调地址
     */
    private String callBackUrl;

    /**
     * 领卡渠道-模板配置ID
     */
    private String templateConfigId;

    /**
     * 领卡渠道-应用ID
     */
    private String thirdPartyAppId;

    /**
     * 领券返回参数
     */
    private List<DealActivityResponse> couponResultList;

    /**
     * 领券发送的回调地址
     */
    private String callbackUrlForCardOrCoupon;

}
