/*
 * Maps one row of the table mmp_open_card_orderinfo, a card-opening order record holding brand,
 * channel, member and card ids, several integer status fields, callback URLs and payment details.
 * Lombok generates the accessors, builder and constructors, and tk.mybatis mapper uses the @Table,
 * @Id and @KeySql annotations to read and write rows of this type.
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

@Data
@Accessors(chain = true)
@Builder
@AllArgsConstructor
@NoArgsConstructor
@Table(name = "mmp_open_card_orderinfo")
public class OpenCardOrderinfo implements Serializable {

    /**
     * Fixed at 1L; changing it makes instances serialized before the change fail to deserialize
     * with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Primary key, produced by SnowflakeGenId on the application side before insert rather than by
     * the database.
     */
    @Id
    @KeySql(genId = SnowflakeGenId.class)
    private Long openCardOrderinfoId;

    /**
     * 折扣券模板ID
     */
    private Integer cardCouponTemplateId;

    /**
     * 品牌id
     */
    private Integer brandId;

    /**
     * 品牌CODE
     */
    private String brandCode;

    /**
     * 开卡渠道id
     */
    private Integer channelId;

    /**
     * 渠道应用id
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
     * 会员类型
     */
    private Integer cardType;

    /**
     * 激活状态
     */
    private Integer activateStatus;

    /**
     * 折扣券状态
     */
    private Integer couponStatus;

    /**
     * 密码状态
     */
    private Integer passwordStatus;

    /**
     * 主数据组装会员密钥状态
     */
    private Integer kmsStatus;

    /**
     * 主数据组装会员等级状态
     */
    private Integer segmentStatus;
    /**
     * 组装专属储值账户余额状态
     */
    private Integer accountStatus;

    /**
     * 卡片回调状态
     */
    private Integer callbackStatus;

    /**
     * 商品编码
     */
    private String itemCode;

    /**
     * 开卡后的回调地址
     */
    private String cardCallbackUrl;

    /**
     * 卡状态修改后的回调地址
     */
    private String cardStatusCallbackUrl;

    /**
     * 用户ID
     */
    private String appUserId;

    /**
     * 员工编号
     */
    private String empNo;

    /**
     * 会员是否到期
     */
    private Integer expiresStatus;

    /**
     * 商场编码
     */
    private String mallCode;

    /**
     * 商场门店id
     */
    private String storeId;

    /**
     * 外部交易号
     */
    private String outTradeNo;

    /**
     * 交易支付时间
     */
    private Date payTime;

    /**
     * 交易金额
     */
    private String totalAmount;

    /**
     * 交易支付渠道
     */
    private String payChannel;

    /**
     * 交易支付类型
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

}
