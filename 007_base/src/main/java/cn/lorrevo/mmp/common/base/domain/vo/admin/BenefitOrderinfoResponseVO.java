package cn.lorrevo.mmp.common.base.domain.vo.admin;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * Status codes such as 00 and 01 are held as Integer, so leading zeros are lost and 00 is stored
 * as 0.
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode
@ToString
public class BenefitOrderinfoResponseVO {

    /**
     * Only cardNo is numeric among the identifiers; mobileNo, storeId and outTradeNo stay strings.
     */
    private Long cardNo;
    /**
     * 劵处理状态 00-新建 01-已领取 02-劵已使用(默认) 03--条码过期或者已作废 04-挂失或者过期的的码 99-异常
     */
    private Integer couponStatus;
    /**
     * 秘钥状态 00-撤销 01-成功(默认) 02-计算中 99-失败
     */
    private Integer kmsStatus;
    /**
     * 发购卡券状态:00 撤消,01待券发通知 02券价值确认 03通知门店发购券 04门店发购券成功05 结算中90 失败
     */
    private Integer segmentStatus;
    /**
     * 账户状态：00-撤销 01-成功 02-计算中 99-失败
     */
    private Integer accountStatus;
    /**
     * 回调状态 00-撤销 01-回调成功(默认) 02-计算中 99-失败
     */
    private Integer callbackStatus;
    /**
     * 回调地址
     */
    private String benefitCallbackUrl;

    private String mobileNo;

    private String storeId;

    private String outTradeNo;

    /**
     * 支付渠道
     */
    private String payChannel;

    /**
     * 支付类型
     */
    private String payType;
}
