/*
 * Holds the fields of a card coupon template request, covering brand, channel, goods, logistics,
 * member-point and account-set values, on top of whatever BaseQuery carries. Lombok generates
 * accessors, equals, hashCode, toString and both constructors, and chained setters return the
 * object itself so several values can be set in one expression.
 */
package cn.lorrevo.mmp.brand.domain.vo;

import cn.lorrevo.mmp.brand.domain.query.BaseQuery;

import com.fasterxml.jackson.annotation.JsonFormat;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

import java.util.Date;

@Data
@NoArgsConstructor
@AllArgsConstructor
@Accessors(chain = true)
public class CardCouponTemplateRequestVO extends BaseQuery {

    /**
     * Boxed Integer like the other numeric fields, so an unset value stays null rather than zero
     * when built with the no-args constructor.
     */
    private Integer cardCouponTemplateId;
    /**
     * 品牌id
     */
    private Integer brandId;

    /**
     * 品牌code
     */
    private String brandCode;

    /**
     * 渠道id
     */
    private Integer channelId;


    /**
     * 渠道应用id
     */
    private Integer channelAppId;

    /**
     * 会员卡模版id
     */
    private Integer cardTemplateId;

    /**
     * 批次号
     */
    private String cardBatchNo;

    /**
     * 用户身份标识
     */
    private Integer cardPrefix;

    /**
     * GOMS 平台值
     */
    private String gomsValue;

    /**
     * 模板有效期开始
     */
    private Date templateStartDate;

    /**
     * 模板有效终止日期
     */
    private Date templateEndDate;

    /**
     * Only createAt and updateAt carry a Jackson date pattern, so templateStartDate and
     * templateEndDate use Jackson's default Date format.
     */
    private Integer isSale;

    /**
     * 模板名称
     */
    private String name;

    /**
     * 模板状态
     */
    private Integer status;

    /**
     * 商品编码
     */
    private String itemCode;

    /**
     * sku
     */
    private String skuCode;

    /**
     * 付款金额
     */
    private Integer paymentAmount;

    /**
     * 商品名称
     */
    private String goodsName;

    /**
     * 支付方式
     */
    private String paymentMethod;

    /**
     * 附加标识
     */
    private String itemFlag;

    /**
     * 配送类型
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
     * 接口物流Code
     */
    private String wareHouseNo;

    /**
     * tlog传递物流code
     */
    private String tlogWareHouseNo;

    /**
     * GOMS 类型
     */
    private Integer gomsType;

    /**
     * GOMS 物流code
     */
    private String mallCode;

    /**
     * 会员积分标识
     */
    private Integer memberPointFlag;

    /**
     * 会员积分值
     */
    private Integer memberPointValue;

    /**
     * 会员积分Code
     */
    private String memberPointName;


    /**
     * 创建时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date createAt;


    /**
     * 创建人
     */
    private String createBy;

    /**
     * 修改时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date updateAt;

    /**
     * 修改人id
     */
    private String updateBy;

    /**
     * Set independently of cardTemplateId; nothing in this class keeps the two consistent.
     */
    private String cardTemplateName;

    /**
     * 表账套id
     */
    private Integer segmentNo;

    /**
     * 账套管理id
     */
    private Integer accountId;

    /**
     * 账套值
     */
    private Integer accountValue;
}
