/*
 * Holds one row of the mmp_card_coupon_template table: brand and channel links, batch and pricing
 * data, sale window, shipping and warehouse codes, member-point settings, and audit fields. Lombok
 * generates the accessors, equality and constructors, and tk.mybatis maps the fields to columns.
 * On insert through a mapper, the primary key is filled by the SnowflakeGenId generator named in
 * @KeySql rather than supplied by the caller.
 */
package cn.lorrevo.mmp.brand.api.domain.entity;

import cn.lorrevo.mmp.brand.api.genid.SnowflakeGenId;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Table;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;
import tk.mybatis.mapper.annotation.KeySql;

/**
 * Because of chain = true, every setter returns this, so calls can be chained. The all-arguments
 * constructor takes its parameters in field declaration order, so reordering or adding fields
 * changes its signature for every caller.
 */
@Data
@Accessors(chain = true)
@NoArgsConstructor
@AllArgsConstructor
@Table(name = "mmp_card_coupon_template")
public class CardCouponTemplate implements Serializable {

    /**
     * Kept fixed at 1, so a serialized instance still deserializes after fields change; fields it
     * lacks are left at their defaults.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 卡券模版ID
     */
    @Id
    @KeySql(genId = SnowflakeGenId.class)
    private Long cardCouponTemplateId;
    /**
     * 品牌ID
     */
    private Integer brandId;
    /**
     * 品牌编码
     */
    private String brandCode;
    /**
     * 渠道ID
     */
    private Integer channelId;
    /**
     * 渠道AppID
     */
    private Integer channelAppId;
    /**
     * 卡模版ID
     */
    private Long cardTemplateId;
    /**
     * 卡券批次号
     */
    private String cardBatchNo;
    /**
     * 卡券前缀
     */
    private Integer cardPrefix;
    /**
     * goms数量
     */
    private String gomsValue;
    /**
     * 卡券模版开始时间
     */
    private Date templateStartDate;
    /**
     * 卡券模版结束时间
     */
    private Date templateEndDate;
    /**
     * 是否可售
     */
    private Integer isSale;
    /**
     * 卡券名称
     */
    private String name;
    /**
     * goms状态
     */
    private Integer status;
    /**
     * 卡券编码
     */
    private String itemCode;
    /**
     * 卡券SKU编码
     */
    private String skuCode;
    /**
     * 卡券售价
     */
    private Integer paymentAmount;
    /**
     * 卡券商品展示名称
     */
    private String goodsName;
    /**
     * 卡券支付方式
     */
    private String paymentMethod;
    /**
     * 使用方式
     */
    private String itemFlag;
    /**
     * Has no description of its own and, like the other fields, is persisted as a plain column of
     * this table.
     */
    private String shipType;
    /**
     * 门店号
     */
    private String storeId;
    /**
     * 销售渠道
     */
    private String salesChannel;
    /**
     * 配送渠道
     */
    private String deliveryChannel;
    /**
     * 物流名称
     */
    private String wlName;
    /**
     * 实物发货仓库编码
     */
    private String wareHouseNo;
    /**
     * 交易发货仓库编码
     */
    private String tlogWareHouseNo;
    /**
     * 卡券类型
     */
    private Integer gomsType;
    /**
     * 电商商城代码
     */
    private String mallCode;
    /**
     * 是否赠送会员积分
     */
    private Integer memberPointFlag;
    /**
     * 会员积分值
     */
    private Integer memberPointValue;
    /**
     * 会员积分名称
     */
    private String memberPointName;
    /**
     * 创建时间
     */
    private Date createAt;
    /**
     * 创建人
     */
    private String createBy;
    /**
     * 修改时间
     */
    private Date updateAt;
    /**
     * 修改人
     */
    private String updateBy;
}
