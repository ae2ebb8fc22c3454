/*
 * Holds a card benefit template's configuration as plain fields: its brand, channel, app and card
 * template, validity window and expiry settings, payment and store details, point-award and scene
 * settings, audit stamps and a callback address. Lombok's @Data generates getters, setters,
 * equals, hashCode and toString from every field. The class does no validation, and each field
 * stays null until set.
 */
package cn.lorrevo.mmp.common.base.domain.dto;

import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Chained accessors make each generated setter return this, so a value can be built in one
 * expression such as new CardBenefitTemplateConfigDTO().setBrandId(1).setStatus(0); the numeric
 * fields are boxed, so unboxing one that was never set throws NullPointerException.
 */
@Accessors(chain = true)
@Data
public class CardBenefitTemplateConfigDTO {

    /**
     * 主键
     */
    private Integer cardBenefitTemplateId;

    /**
     * brandId
     */
    private Integer brandId;

    /**
     * brandCode
     */
    private String brandCode;

    /**
     * channelId
     */
    private Integer channelId;

    /**
     * channelAppId
     */
    private Integer channelAppId;

    /**
     * cardTemplateId
     */
    private Integer cardTemplateId;

    /**
     * cardBatchNo
     */
    private String cardBatchNo;

    /**
     * expiresIn
     */
    private Integer expiresIn;

    /**
     * expiresWarnIn
     */
    private Integer expiresWarnIn;

    /**
     * templateStartDate
     */
    private Date templateStartDate;

    /**
     * templateEndDate
     */
    private Date templateEndDate;

    /**
     * isSale
     */
    private Integer isSale;

    /**
     * name
     */
    private String name;

    /**
     * 状态
     */
    private Integer status;

    /**
     * 品项码
     */
    private String itemCode;

    /**
     * 订单金额
     */
    private Integer paymentAmount;

    /**
     * 商品名称
     */
    private String goodsName;

    /**
     * 附言
     */
    private String paymentMemo;

    /**
     * 付款方式
     */
    private String paymentMethod;

    /**
     * 门店id<br>
     */
    private String storeId;

    /**
     * 门店所属渠道<br>
     */
    private String channelCode;

    /**
     * 配送渠道id<br>
     * 品项中配送
     */
    private String deliveryChannel;

    /**
     * 配送渠道名称<br>
     * 品项中配送
     */
    private String wlName;

    /**
     * 配送区仓库编码<br>
     * 品项中配送
     */
    private String wareHouseNo;

    /**
     * POSID<br>
     */
    private String posId;

    /**
     * 是否赠送积分
     */
    private Integer memberPointFlag;

    /**
     * 活动积分值
     */
    private Integer pointActivityValue;

    /**
     * 积分参加活动ID
     */
    private Long pointActivityId;

    /**
     * 场景限时
     */
    private String segmentTime;

    /**
     * 场景业务类型
     */
    private String segmentBusinessType;

    private String mallCode;

    private String ecardAppId;

    /**
     * Creation and update stamps that nothing in this class fills in, so the caller must set them.
     */
    private Date createAt;

    private String createBy;

    private Date updateAt;

    private String updateBy;

    /**
     * 回调地址
     */
    private String callbackUrl;


}
