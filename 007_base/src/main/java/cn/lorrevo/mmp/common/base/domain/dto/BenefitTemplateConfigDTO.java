/*
 * Carries one benefit template's brand, channel, item, payment, shipping, warehouse, point and
 * audit values, with accessors, equals, hashCode and toString generated by Lombok's @Data.
 */
package cn.lorrevo.mmp.common.base.domain.dto;

import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Setters return this, so calls chain, as in new
 * BenefitTemplateConfigDTO().setBrandId(1).setStatus(0).
 */
@Accessors(chain = true)
@Data
public class BenefitTemplateConfigDTO {
    /**
     * Every field is a boxed or reference type, so an unset value stays null rather than zero.
     */
    private Integer benefitTemplateId;

    private Integer brandId;

    private String brandCode;

    private Integer channelId;

    private Integer channelAppId;

    private String gomsValue;

    private Integer isSale;

    private Integer name;

    private Integer status;

    private String itemCode;

    private Integer paymentAmount;

    private String goodsName;

    private String paymentMethod;

    private String itemFlag;

    private String shipType;

    private String storeId;

    private String salesChannel;

    private String deliveryChannel;

    private String wlName;

    private String wareHouseNo;

    private String tlogWareHouseNo;

    private Integer gomsType;

    private String mallCode;

    private Integer memberPointFlag;

    private Integer pointActivityValue;

    private Long pointActivityId;

    private String segmentTime;

    private String segmentBusinessType;

    /**
     * Generated accessors pass these Date objects by reference, so mutating a returned Date
     * changes this instance.
     */
    private Date createAt;

    private String createBy;

    private Date updateAt;

    private String updateBy;
    private String callbackUrl;
}
