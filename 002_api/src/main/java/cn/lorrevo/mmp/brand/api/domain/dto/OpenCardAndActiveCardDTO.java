/*
 * Combined input for opening and activating cards. It holds the brand and channel values from the
 * request headers, the template id as a Long, an optional card number, and the member and order
 * fields.
 */
package cn.lorrevo.mmp.brand.api.domain.dto;

import lombok.Data;

/**
 * 开卡与激活卡共用的入参：请求头中的品牌、渠道与请求数据合并而成
 */
@Data
public class OpenCardAndActiveCardDTO {

    /**
     * Brand, channel and channel app are each kept both as a numeric id and as a code.
     */
    private Integer brandId;
    private String brandCode;
    private Integer channelId;
    private String channelCode;
    private Integer channelAppId;
    private String channelAppCode;

    /**
     * 卡券模板ID
     */
    private Long cardId;

    /**
     * 会员卡号（激活时指定）
     */
    private String memberCardNo;

    private String appUserId;
    private String platformAppId;
    private String mobileNo;
    private String firstName;
    private String lastName;
    private String gender;
    private String birthday;
    private String email;
    private String memberName;
    private String englishName;
    private String nickname;
    private String avatar;
    private String education;
    private String profession;
    private String income;
    private String oicq;
    private String empNo;
    private String outTradeNo;
    private String storeId;
    private String totalAmount;
    private String payChannel;
    private String payType;
}
