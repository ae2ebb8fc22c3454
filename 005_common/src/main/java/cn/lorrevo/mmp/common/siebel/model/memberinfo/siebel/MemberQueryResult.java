package cn.lorrevo.mmp.common.siebel.model.memberinfo.siebel;

import cn.lorrevo.mmp.common.siebel.model.memberinfo.model.MemberInformationOthers;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * 查询会员属性返回的model
 *
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class MemberQueryResult extends MemberInformationOthers {
    /**
     * 会员号
     */
    private String memberNumber;
    /**
     * 卡状态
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
     * 移动电话
     */
    private String mobileNo;
    /**
     * 等级
     */
    private String tierName;
    /**
     * 联系人名字
     */
    private String contactFirstName;
    /**
     * 联系人姓氏
     */
    private String contactLastName;
    /**
     * 称呼
     */
    private String personalTitle;
    /**
     * 性别
     */
    private String gender;
    /**
     * email
     */
    private String email;
    /**
     * 生日
     */
    private String birthday;
    /**
     * 注册日期
     */
    private String registerDate;
    /**
     * 正式会员加入日期:union id 绑定日
     */
    private String joinDate;
    /**
     * 积分值
     */
    private Long pointValue;
    /**
     * 员工标识
     */
    private String employeeFlag;
    /**
     * 等级来源状态，1=Accepted为生效，其他类型均为待生效
     */
    private String tierAccepted;
    /**
     * 等级来源状态生效日期，tierAccepted为accepted时的更新日期
     */
    private String tierAcceptedDate;
    /**
     * 会员等级生效时间
     */
    private String tierStartDate;
    /**
     * 会员等级结束时间
     */
    private String tierEndDate;
    /**
     * 升降级的资格统计周期结束日期
     */
    private String qualPeriodEndDate;
    /**
     * 会员类别
     */
    private String memberClass;
    /**
     * VIP续护截止日期
     */
    private String vipPlusEndDate;

}
