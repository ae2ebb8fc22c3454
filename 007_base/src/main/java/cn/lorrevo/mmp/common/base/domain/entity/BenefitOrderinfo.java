/*
 * Holds one row of the mmp_benefit_orderinfo table, which records a benefit request: the member
 * and card, the source channel, payment details and several integer status fields for separate
 * processing steps. The @Table and @Id annotations map the class to the table for tk.mybatis.
 * @KeySql makes the mapper fill benefitOrderinfoId from SnowflakeGenId on insert. Lombok generates
 * accessors, equals/hashCode, a builder and both constructors, and @Accessors(chain = true) makes
 * each setter return this so calls can be chained.
 */
package cn.lorrevo.mmp.common.base.domain.entity;

import cn.lorrevo.mmp.common.genid.SnowflakeGenId;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Table;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;
import tk.mybatis.mapper.annotation.KeySql;

/**
 * @TableName mmp_benefit_orderinfo
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
@Accessors(chain = true)
@Table(name = "mmp_benefit_orderinfo")
public class BenefitOrderinfo implements Serializable {
    /**
     * 权益请求编号
     */
    @Id
    @KeySql(genId = SnowflakeGenId.class)
    private Long benefitOrderinfoId;

    /**
     * 权益模板id
     */
    private Integer benefitTemplateId;

    /**
     * 品牌id
     */
    private Integer brandId;

    /**
     * 品牌code
     */
    private String brandCode;

    /**
     * 来源顶级渠道id
     */
    private Integer channelId;

    /**
     * 来源二级渠道id
     */
    private Integer channelAppId;

    /**
     * 会员ID
     */
    private Long memberId;

    /**
     * 卡号
     */
    private Long cardNo;

    /**
     * 优惠券状态
     */
    private Integer couponStatus;

    /**
     * kms升级状态
     */
    private Integer kmsStatus;

    /**
     * segment标签状态
     */
    private Integer segmentStatus;

    /**
     * 手机账户状态
     */
    private Integer accountStatus;

    /**
     * 回调状态
     */
    private Integer callbackStatus;

    /**
     * 回调地址
     */
    private String benefitCallbackUrl;

    /**
     * 手机号
     */
    private String mobileNo;

    /**
     * 请求处理状态
     */
    private Integer status;

    /**
     * appUserId
     */
    private String appUserId;

    /**
     * empNo
     */
    private String empNo;

    /**
     * 权益类型
     */
    private Integer benefitType;

    /**
     * 门店编号
     */
    private String storeId;

    /**
     * 交易流水号
     */
    private String outTradeNo;

    /**
     * 支付时间
     */
    private Date payTime;

    /**
     * 应收金额
     */
    private String totalAmount;

    /**
     * 支付渠道
     */
    private String payChannel;

    /**
     * 支付方式
     */
    private String payType;

    /**
     * 创建时间
     */
    private Date createAt;

    /**
     * 创建人
     */
    private String createBy;

    /**
     * Fixed at 1L so instances serialized earlier still deserialize after fields are added, with
     * the new fields left null. Changing this value makes those older streams fail with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
}
