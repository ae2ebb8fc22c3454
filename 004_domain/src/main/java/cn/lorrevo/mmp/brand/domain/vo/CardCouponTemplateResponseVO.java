package cn.lorrevo.mmp.brand.domain.vo;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

/**
 * <p>
 * 优惠券模板 VO
 * </p>
 *
 */
@Accessors(chain = true)
@Data
@NoArgsConstructor
@AllArgsConstructor
public class CardCouponTemplateResponseVO {

    /**
     * 卡券模板id
     */
    private Integer cardCouponTemplateId;

    /**
     * 藏品id
     */
    private Integer cardTemplateId;

    /**
     * 商品CODE
     */
    private String itemCode;

    /**
     * 商场CODE
     */
    private String mallCode;

    /**
     * SKU CODE
     */
    private String skuCode;

    /**
     * 销售渠道(字典：ordersources)
     */
    private String salesChannel;

    /**
     * 挂牌价
     */
    private Integer paymentAmount;

    /**
     * 支付方式(字典：payment_method,可多个选择,逗号分隔)
     */
    private String paymentMethod;

    /**
     * 是否销售  0：否 1：是
     */
    private Integer isSale;

    /**
     * 卡券模板名称
     */
    private String name;

    /**
     * 状态  0：失效 1：生效
     */
    private Integer status;

    /**
     * 藏品名称
     */
    private String cardTemplateName;

    /**
     * 当前生效批次号
     */
    private Integer segmentNo;

    /**
     * 卡券模板账号id
     */
    private Integer accountId;
}
