package cn.lorrevo.mmp.common.siebel.model.crm;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 会员卡全量信息
 *
 */
@Data
@Accessors(chain = true)
public class CardVO {
    /**
     * 会员卡号
     */
    private String memberNumber;
    /**
     * 手机号
     */
    private String mobileNo;
    /**
     * 邮箱地址
     */
    private String email;
    /**
     * 会员卡状态
     */
    private String cardStatus;
    /**
     * 会员状态
     */
    private String memberStatus;
    /**
     * 会员子状态
     */
    private String memberSubStatus;
    /**
     * 会员姓
     */
    private String firstName;
    /**
     * 会员名
     */
    private String lastName;
    /**
     * 会员性别
     */
    private String gender;
    /**
     * 会员称谓
     */
    private String personalTitle;
    /**
     * 会员等级名
     */
    private String tierName;
    /**
     * 剩余积分
     */
    private String pointValue;
    /**
     * 注册日期
     */
    private String registerDate;
    /**
     * 交易流水号
     */
    private String serialNumber;
    /**
     * 出生日期
     */
    private String birthday;
    /**
     * 会员等级生效时间
     */
    private String tierStartDate;
    /**
     * 会员等级到期时间
     */
    private String tierEndDate;
    /**
     * 会员类别
     */
    private String memberClass;
    /**
     * 年费会员到期时间
     */
    private String vipPlusEndDate;

    /**
     * 入会日期
     */
    private String joinDate;

    /**
     * 标识是否为员工
     */
    private String employeeFlag;

    /**
     * 员工卡积分
     */
    private String employeePointValue;
}
