/*
 * Input for activating or changing a member, built with a builder or chained setters. The leading
 * fields identify the brand, channel and channel app and hold the core profile. The fields from
 * zipCode to alipayName have the same names as MemberExtend's profile fields, so they map one to
 * one onto that entity. Gender and birthday stay strings here, while MemberInfo holds them as
 * Integer and Date, so they must be converted before they are stored there.
 */
package cn.lorrevo.mmp.common.base.domain.dto;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

/**
 * 会员激活/修改
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@Accessors(chain = true)
public class MemberInfoActivateDTO {
    private Integer brandId;

    private Integer channelId;

    private Integer channelAppId;

    private String activationChannel;

    private String modifyChannel;

    private String memberNumber;

    private String mobileNo;

    private String contactFirstName;

    private String contactLastName;

    private String gender;

    private String birthday;

    private String email;

    /** the extended profile, kept in member_extend */
    private String zipCode;

    private String country;

    private String province;

    private String city;

    private String addressLine;

    private String addressLine2;

    private String addressLine3;

    private String personalIncome;

    private String householdIncome;

    private String maritalStatus;

    private String childNum;

    private String receivePromotionFlag;

    private String internMailFlag;

    private String internEmailFlag;

    private String internSmsFlag;

    private String privacyAgreeFlag;

    private String agree;

    private String skinType;

    private String subClub;

    private String weiboName;

    private String renrenName;

    private String tmallName;

    private String alipayName;
}
