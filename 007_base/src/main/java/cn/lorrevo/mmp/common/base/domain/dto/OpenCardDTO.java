/*
 * Typed open-card data. Compared with OpenCardRequestData, it adds brandId, channelId and
 * channelAppId, and holds cardId as Integer, birthday as Date and payTime as Long. The remaining
 * fields stay strings.
 */
package cn.lorrevo.mmp.common.base.domain.dto;

import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

/**
 * 开卡
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@Accessors(chain = true)
public class OpenCardDTO {
    private Integer brandId;

    private Integer channelId;

    private Integer channelAppId;

    private Integer cardId;

    private String outTradeNo;

    private String mobileNo;

    private String firstName;

    private String lastName;

    private String gender;

    private Date birthday;

    private String storeId;

    private String empNo;

    private Long payTime;

    /**
     * Stays a String, so this class does no numeric parsing or rounding.
     */
    private String totalAmount;

    private String channel;

    private String payChannel;

    private String payType;

    private String platformId;

    private String platformIdF;
}
