package cn.lorrevo.mmp.brand.api.domain.data;

import cn.lorrevo.mmp.brand.api.constant.ResponseCode;
import cn.lorrevo.mmp.brand.api.validate.Date;
import cn.lorrevo.mmp.brand.api.validate.Email;
import cn.lorrevo.mmp.brand.api.validate.MemberInfoByPattern;
import cn.lorrevo.mmp.brand.api.validate.Mobile;
import cn.lorrevo.mmp.brand.api.validate.NotBlank;
import cn.lorrevo.mmp.brand.api.validate.StringEnum;

import java.util.List;

import javax.validation.Valid;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 会员信息更新请求
 */
@Data
@Accessors(chain = true)
public class MemberInfoUpdateRequestData {
    /**
     * 会员卡号
     * 必填
     */
    @NotBlank(responseCode = ResponseCode.MEMBER_INFO_UPDATE_MEMBERCARDNO_WRONG)
    private String memberCardNo;

    /**
     * 会员手机号
     */
    @Mobile(responseCode = ResponseCode.MEMBER_INFO_UPDATE_MOBILENO_WRONG)
    private String mobileNo;

    /**
     * 会员姓氏
     */
    private String contactFirstName;

    /**
     * 会员名
     */
    private String contactLastName;

    /**
     * 性别F：女, M：男, 未知: 空
     */
    @StringEnum(enums = {"F", "M"}, responseCode = ResponseCode.MEMBER_INFO_UPDATE_GENDER_WRONG)
    private String gender;

    /**
     * 生日，格式MM/dd/yyyy
     */
    @Date(pattern = "MM/dd/yyyy", responseCode = ResponseCode.MEMBER_INFO_UPDATE_BIRTHDAY_WRONG)
    private String birthday;

    /**
     * 电子邮箱
     */
    @Email(responseCode = ResponseCode.MEMBER_INFO_UPDATE_EMAIL_WRONG)
    private String email;

    /**
     * 邮编
     */
    private String zipCode;

    /**
     * 地址-国家
     */
    private String country;

    /**
     * 地址-省份
     */
    private String province;

    /**
     * 地址-城市
     */
    private String city;

    /**
     * 地址-地址第一行
     */
    private String addressLine;

    /**
     * 地址-地址第二行
     */
    private String addressLine2;

    /**
     * 地址-地址第三行
     */
    private String addressLine3;

    /**
     * 个人月收入
     */
    @MemberInfoByPattern(pattern = "income", responseCode = ResponseCode.MEMBER_INFO_UPDATE_PERSONALINCOME_WRONG)
    private String personalIncome;

    /**
     * 家庭月收入
     */
    @MemberInfoByPattern(pattern = "income", responseCode = ResponseCode.MEMBER_INFO_UPDATE_HOUSEHOLDINCOME_WRONG)
    private String householdIncome;

    /**
     * 工作
     */
    @Valid
    private List<MemberJobTypeData> jobTypes;

    /**
     * 婚姻状态
     */
    @MemberInfoByPattern(pattern = "maritalStatus", responseCode = ResponseCode.MEMBER_INFO_UPDATE_MARITALSTATUS_WRONG)
    private String maritalStatus;

    /**
     * 子女数量
     */
    @MemberInfoByPattern(pattern = "childNum", responseCode = ResponseCode.MEMBER_INFO_UPDATE_CHILDNUM_WRONG)
    private String childNum;

    /**
     * 接受信息
     * Y：是； N：否
     */
    @StringEnum(enums = {"Y", "N"}, responseCode = ResponseCode.MEMBER_INFO_UPDATE_RECEIVEPROMOTIONFLAG_WRONG)
    private String receivePromotionFlag;

    /**
     * 订阅内部邮件
     * Y：是；N：否
     */
    @StringEnum(enums = {"Y", "N"}, responseCode = ResponseCode.MEMBER_INFO_UPDATE_INTERNMAILFLAG_WRONG)
    private String internMailFlag;

    /**
     * 允许内部电邮
     * Y：是 N：否
     */
    @StringEnum(enums = {"Y", "N"}, responseCode = ResponseCode.MEMBER_INFO_UPDATE_INTERNEMAILFLAG_WRONG)
    private String internEmailFlag;

    /**
     * 允许SMS直销
     * Y：是 N：否
     */
    @StringEnum(enums = {"Y", "N"}, responseCode = ResponseCode.MEMBER_INFO_UPDATE_INTERNSMSFLAG_WRONG)
    private String internSmsFlag;

    /**
     *  同意隐私政策<br>
     *  Y：同意 N:不同意
     */
    @StringEnum(enums = {"Y", "N"}, responseCode = ResponseCode.MEMBER_INFO_UPDATE_PRIVACYAGREEFLAG_WRONG)
    private String privacyAgreeFlag;

    /**
     * 同意
     */
    @MemberInfoByPattern(pattern = "agree", responseCode = ResponseCode.MEMBER_INFO_UPDATE_AGREE_WRONG)
    private String agree;

    /**
     * 皮肤类型
     */
    @MemberInfoByPattern(pattern = "skinType", responseCode = ResponseCode.MEMBER_INFO_UPDATE_SKINTYPE_WRONG)
    private String skinType;

    /**
     * 所属亚俱乐部
     */
    @MemberInfoByPattern(pattern = "subClub", responseCode = ResponseCode.MEMBER_INFO_UPDATE_SUBCLUB_WRONG)
    private String subClub;

    /**
     * 微博昵称
     */
    private String weiboName;

    /**
     * 人人网昵称
     */
    private String renrenName;

    /**
     * 天猫昵称
     */
    private String tmallName;

    /**
     *  支付宝昵称
     */
    private String alipayName;

}
