/*
 * Carries the result of a member lookup as a plain data object: identity, card and membership
 * status, tier dates, point balances, nested account and segment lists, and one expiring-points
 * entry. Lombok generates accessors, equals, hashCode, toString and both constructors, and chained
 * setters return the object so fields can be filled in one expression. Only the Date fields are
 * given a Jackson format.
 */
package cn.lorrevo.mmp.brand.api.domain.data;

import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

import java.util.Date;
import java.util.List;

/**
 * The all-args constructor takes fields in declaration order, so adding or reordering fields
 * changes its parameter list for every caller.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@Accessors(chain = true)
public class MemberInfoQueryResponseData {

    //会员卡ID
    private Long memberId;
    //卡硬件编号
    private String memberCardNo;
    //账号AVVERID
    private String mobileNo;
    //会员卡状态
    private Integer cardStatus;
    //会员状态
    private Integer memberStatus;
    //会员子状态
    private String memberSubStatus;
    //会员层级名称
    private String tierName;
    //名
    private String firstName;
    //姓
    private String lastName;
    //TITLE
    private String personalTitle;
    //性别
    private String gender;
    //生日
    private String birthday;
    //会员可用积分
    private Integer pointValue;
    //是否员工
    private String employeeFlag;
    //员工积分余额
    private Integer employeePointValue;
    //注册时间
    private String registerDate;
    //入会时间
    private String joinDate;
    //接受层ID
    private Integer tierAccepted;
    //接受层时间
    private String tierAcceptedDate;
    //入会等级开始日期
    @JsonFormat(pattern = "MM/dd/yyyy", timezone = "GMT+8")
    private Date tierStartDate;
    //入会等级到期日期
    @JsonFormat(pattern = "MM/dd/yyyy", timezone = "GMT+8")
    private Date tierEndDate;
    //会员等级资格期结束日期
    private String qualPeriodEndDate;
    //class
    private Integer memberClass;
    //vip plus到期日期
    private String vipPlusEndDate;
    //账户列表
    private List<Account> accounts;
    //会员分群信息
    private List<Segment> segments;
    //即将过期的积分
    private ExpirationPoint expirationPoint;

    /**
     * Both values are boxed Longs, so either may be null when absent.
     */
    @Data
    @NoArgsConstructor
    @AllArgsConstructor
    @Accessors(chain = true)
    public static class Account{

        private Long accId;
        private Long accValue;

    }

    /**
     * Its two dates use the same MM/dd/yyyy GMT+8 format as the tier dates, so an instant at 20:00
     * UTC on the 31st is written as the next day.
     */
    @Data
    @NoArgsConstructor
    @AllArgsConstructor
    @Accessors(chain = true)
    public static class Segment {

        //SegmentNO
        private Long segmentNo;
        //SegmentName
        private String segmentName;
        //分群开始日期
        @JsonFormat(pattern = "MM/dd/yyyy", timezone = "GMT+8")
        private Date segmentStartDate;
        //分群结束日期
        @JsonFormat(pattern = "MM/dd/yyyy", timezone = "GMT+8")
        private Date segmentEndDate;
        //分群类别
        private String segmentType;
        //分群业务类型
        private String businessType;

    }

    /**
     * The expiry date stays a String, unlike the formatted Dates, and pointItemValue is a Long
     * while member-level point fields are Integers.
     */
    @Data
    @NoArgsConstructor
    @AllArgsConstructor
    @Accessors(chain = true)
    public static class ExpirationPoint{

        private String expirationDate;
        private Long pointItemValue;

    }

}
