/*
 * Open-card request with every field held as a String, including birthday, payTime and
 * totalAmount. OpenCardDTO carries the same names with birthday as Date, payTime as Long and
 * cardId as Integer, and adds brand, channel and app ids.
 */
package cn.lorrevo.mmp.common.base.domain.data;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 开卡请求
 */
@Data
@Accessors(chain = true)
public class OpenCardRequestData {
    private String cardId;

    private String outTradeNo;

    private String mobileNo;

    private String firstName;

    private String lastName;

    private String gender;

    private String birthday;

    private String storeId;

    private String empNo;

    private String payTime;

    private String totalAmount;

    private String channel;

    private String payChannel;

    private String payType;

    private String platformId;

    private String platformIdF;
}
