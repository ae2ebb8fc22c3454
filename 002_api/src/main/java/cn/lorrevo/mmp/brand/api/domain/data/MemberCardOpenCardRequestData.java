/*
 * Request body for opening a member card. Each custom validation annotation names the ResponseCode
 * reported when its field fails.
 */
package cn.lorrevo.mmp.brand.api.domain.data;

import cn.lorrevo.mmp.brand.api.constant.ResponseCode;
import cn.lorrevo.mmp.brand.api.validate.Date;
import cn.lorrevo.mmp.brand.api.validate.Email;
import cn.lorrevo.mmp.brand.api.validate.MemberId;
import cn.lorrevo.mmp.brand.api.validate.Mobile;
import cn.lorrevo.mmp.brand.api.validate.NotBlank;
import cn.lorrevo.mmp.brand.api.validate.StringEnum;

import lombok.Data;

/**
 * 开卡请求：cardId 为卡券模板ID；appUserId 与 platformAppId 都有值时按 APP 用户开卡，否则按手机号（H5）开卡
 */
@Data
public class MemberCardOpenCardRequestData {

    /**
     * Both checks on cardId report the same code, so a blank id and a malformed one give the same
     * error.
     */
    @NotBlank(responseCode = ResponseCode.OPEN_CARD_CARDID_WRONG)
    @MemberId(responseCode = ResponseCode.OPEN_CARD_CARDID_WRONG)
    private String cardId;

    @NotBlank(responseCode = ResponseCode.OPEN_CARD_OUTTRADENO_WRONG)
    private String outTradeNo;

    @Mobile(responseCode = ResponseCode.OPEN_CARD_MOBILENO_WRONG)
    private String mobileNo;

    /**
     * Example of an accepted value: 03/15/1990.
     */
    @Date(pattern = "MM/dd/yyyy", responseCode = ResponseCode.OPEN_CARD_BIRTHDAY_WRONG)
    private String birthday;

    @Email(responseCode = ResponseCode.OPEN_CARD_EMAIL_WRONG)
    private String email;

    @StringEnum(enums = {"F", "M"}, responseCode = ResponseCode.OPEN_CARD_GENDER_WRONG)
    private String gender;

    /**
     * The fields from here down carry no validation annotations and are passed on as given.
     */
    private String appUserId;
    private String platformAppId;
    private String firstName;
    private String lastName;
    private String memberName;
    private String englishName;
    private String nickname;
    private String avatar;
    private String education;
    private String profession;
    private String income;
    private String oicq;
    private String empNo;
    private String storeId;
    /**
     * The amount stays text, like the other payment fields.
     */
    private String totalAmount;
    private String payChannel;
    private String payType;
}
