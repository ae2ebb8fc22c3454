package cn.lorrevo.mmp.brand.domain.query;

import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 
 * 会员卡信息表
 * 
 */

@Data
@Accessors(chain = true)
public class MemberCardQuery extends BaseQuery {

    private Long cardId;// 会员卡id 会员卡id
	
    private Long brandId;// 品牌ID 品牌ID
	
    private String brandCode;// 品牌编号:Brand Code 品牌编号:Brand Code
	
    private Long channelId;// 渠道ID 渠道ID
	
    private Long channelAppId;// 渠道应用ID 渠道应用ID
	
    private Long memberId;// 会员id 会员id
	
    private Long cardTemplateId;// 卡模板ID 卡模板ID
	
    private String cardNo;// 会员卡编号 会员卡编号
	
    /**
     * Counted in years; -1 means the card never expires, so a plain numeric comparison treats it
     * as already expired.
     */
    private Integer validDate;// 有效期 单位年、 -1表示无期限
	
    private String cardPassword;// 会员卡密码 会员卡密码
	
    private String cardnumPrefix;// 会员卡编码前缀 会员卡编码前缀
	
    private String cardnumDynamicPrefix;// 会员卡编码动态前缀 会员卡编码动态前缀
	
    private Integer cardType;// 会员卡类型 会员卡类型，01 Anonymous 02 Register
	
    private String cardBatchNo;// 会员卡批次 导入会员卡，关联批次号
	
    /**
     * Status codes are not in lifecycle order: 2 is normal, while 1 and 3 to 5 are the blocked
     * states.
     */
    private Integer cardStatus;// 会员卡状态(1:挂失;2:正常,3:止用,4:注销,5:冻结) 会员卡状态(1:挂失;2:正常,3:止用,4:注销,5:冻结)
	
    private Long memberInvaildPoint;// 过期积分 过期积分
	
    private Date expirationPointDate;// 过期积分时间 下一次积分过期的时间
	
    private Long memberTotalPoint;// 会员总积分 会员总积分
	
    private Long employeePointValue;// 冻结员工点数 0
	
    private Integer tierValue;// 等级信息对应的等级编号 等级信息对应的等级编号 1:VIP 2:PLUS
	
    private String tierName;// 等级信息对应的等级名称 等级信息对应的等级名称
	
    private Date tierStartDate;// 等级开始日期 等级开始日期
	
    private Date tierEndDate;// 等级结束日期 等级结束日期
	
    private Integer tierAccepted;// 等级是否接受 等级是否接受 0:表示对现在等级接受(默认) 1:表示对现在等级不接受
	
    private Long pointValue;// 现在点数 现在点数
	
    private Long creditValue;// 现在信用点数 现在信用点数
	
    /**
     * These three dates are held as strings, unlike the Date fields, so their format is set by the
     * caller.
     */
    private String qualPeriodEndDate;// 累计周期结束日期 累计周期结束日期
	
    private String vipPlusEndDate;// Vip等级最迟升级日期 Vip等级最迟升级日期
	
    private String registerDate;// 注册日期 注册日期
	
    private Long freezePointValue;// 冻结点数 0
	
    private Integer freezePointStatus;// 冻结点数状态(0-冻结,1-解冻) 冻结点数状态(0-冻结,1-解冻)
	
    private Date freezeTime;// 冻结时间
	
    private Integer isMajor;// 是否有主卡 0：否 1：是
	
    private Date createAt;// 系统信息表-创建时间 系统信息表-创建时间
	
    private String createBy;// 系统信息表-创建人 系统信息表-创建人
	
    private Date updateAt;// 系统信息表-修改时间 系统信息表-修改时间
	
    private String updateBy;// 系统信息表-修改人 系统信息表-修改人
	

}
