/*
 * Holds a member's extra profile data: address, income, family, job types, contact and privacy
 * flags, social account names and enrollment channel. Every value except the job list is a String,
 * so flags and counts get no type check here.
 */
package cn.lorrevo.mmp.common.siebel.model.memberinfo.model;

import lombok.Data;
import lombok.experimental.Accessors;

import java.util.List;

/**
 * Fields are protected, so subclasses read them directly, and Lombok still builds chained
 * accessors, equals and hashCode over them.
 */
@Data
@Accessors(chain = true)
public class MemberInformationOthers  {
    //邮政编码
    protected String zipCode;
    //国家
    protected String country;
    //省
    protected String province;
    //市
    protected String city;
    //地址行1
    protected String addressLine;
    //地址行2
    protected String addressLine2;
    //地址行3
    protected String addressLine3;

    //个人年收入
    protected String personalIncome;
    //家庭年收入
    protected String householdIncome;

    //工作行业
    protected List<MemberInformationOthersJobTypes> jobTypes;
    //婚姻状况
    protected String maritalStatus;
    //子女数
    protected String childNum;

    //是否接受推广
    protected String receivePromotionFlag;

    //内部邮件标志
    protected String internEmailFlag;
    //内部邮寄标志
    protected String internMailFlag;
    //内部短信标志
    protected String internSmsFlag;
    //隐私协议标志
    protected String privacyAgreeFlag;

    /**
     * Stored as free text, like the flags above, with no value check.
     */
    protected String agree;
    //肤质
    protected String skinType;

    //子俱乐部
    protected String subClub;
    //微博名
    protected String weiboName;
    //人人网名
    protected String renrenName;
    //天猫名
    protected String tmallName;
    //支付宝名
    protected String alipayName;
    /**
     * Also free text, with no value check.
     */
    protected String joinhkFlag;
    //注册渠道
    protected String enrollmentChannel;
}
