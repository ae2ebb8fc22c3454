/*
 * Carries a member-registration request: brand, channel and channel-app identifiers (each as both
 * a numeric id and a string code), the user's mobile number and app identity, and contact,
 * address, income, household, consent-flag and social-account details. Every field except the
 * job-type list is a plain String or Integer and may be null, since the class applies no
 * validation or defaults. Lombok generates the constructors and accessors, so the class holds
 * state only and has no behaviour of its own.
 */
package cn.lorrevo.mmp.brand.api.domain.dto;

import cn.lorrevo.mmp.brand.api.domain.data.MemberJobTypeData;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

import java.util.List;

/**
 * With chain set to true, each generated setter returns this, so a request can be built in one
 * expression, e.g. new RegisterCommMemberDTO().setBrandId(1).setMobileNo(m). The all-arguments
 * constructor takes its parameters in field declaration order, so reordering or inserting fields
 * changes its signature for every caller. The generated equals and hashCode compare all fields,
 * including the jobTypes list.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@Accessors(chain = true)
public class RegisterCommMemberDTO {

    /**
     * 品牌id
     */
    private Integer brandId;
    /**
     * 渠道id
     */
    private Integer channelId;
    /**
     * 渠道应用id
     */
    private Integer channelAppId;
    /**
     * 品牌编码
     */
    private String brandCode;
    /**
     * 渠道编码
     */
    private String channelCode;
    /**
     * 渠道应用编码
     */
    private String channelAppCode;
    /**
     * 用户手机号
     */
    private String mobileNo;
    /**
     * 平台app id
     */
    private String platformAppId;
    /**
     * app用户id
     */
    private String appUserId;
    /**
     * 名
     */
    private String contactFirstName;
    /**
     * 姓
     */
    private String contactLastName;
    /**
     * 性别
     */
    private String gender;
    /**
     * 生日
     */
    private String birthday;
    /**
     * 邮箱
     */
    private String email;
    /**
     * 邮编
     */
    private String zipCode;
    /**
     * 国家
     */
    private String country;
    /**
     * 省
     */
    private String province;
    /**
     * 市
     */
    private String city;
    /**
     * 地址1
     */
    private String addressLine;
    /**
     * 地址2
     */
    private String addressLine2;
    /**
     * 地址3
     */
    private String addressLine3;
    /**
     * 个人收入
     */
    private String personalIncome;
    /**
     * 家庭收入
     */
    private String householdIncome;
    /**
     * jobTypes
     */
    private List<MemberJobTypeData> jobTypes;
    /**
     * 婚姻状况
     */
    private String maritalStatus;
    /**
     * 孩子个数
     */
    private String childNum;
    /**
     *  接收促销标志
     */
    private String receivePromotionFlag;
    /**
     *  intern邮件标志
     */
    private String internMailFlag;
    /**
     * 内部邮箱标志
     */
    private String internEmailFlag;
    /**
     * 内部sms标志
     */
    private String internSmsFlag;
    /**
     * 隐私同意标志
     */
    private String privacyAgreeFlag;
    /**
     * 同意
     */
    private String agree;
    /**
     * 皮肤类型
     */
    private String skinType;
    /**
     * 子club
     */
    private String subClub;
    /**
     * weibo名
     */
    private String weiboName;
    /**
     * renren名
     */
    private String renrenName;
    /**
     * tmall名
     */
    private String tmallName;
    /**
     * 支付宝名
     */
    private String alipayName;
}
