/*
 * Holds one member card's data as a Lombok bean that also extends BaseQuery, so the same object
 * can be passed wherever that query type is expected.
 */
package cn.lorrevo.mmp.brand.domain.admin.vo;

import cn.lorrevo.mmp.brand.domain.query.BaseQuery;
import lombok.Data;
import lombok.experimental.Accessors;

import java.util.Date;

@Data
@Accessors(chain = true)
public class MemberCardVO extends BaseQuery {
    private Long cardId;
    private Long brandId;
    private String brandCode;
    private Long channelId;
    private Long channelAppId;
    private Long memberId;
    private Long cardTemplateId;
    private String cardNo;
    private Integer validDate;
    private String cardPassword;
    private String cardnumPrefix;
    private String cardnumDynamicPrefix;
    private Integer cardType;
    private String cardBatchNo;
    private Integer cardStatus;
    private Long memberInvaildPoint;
    private Date expirationPointDate;
    private Long memberTotalPoint;
    private Long employeePointValue;
    private Integer tierValue;
    private String tierName;
    private Date tierStartDate;
    private Date tierEndDate;
    private Integer tierAccepted;
    private Long pointValue;
    private Long creditValue;
    private String qualPeriodEndDate;
    private String vipPlusEndDate;
    private String registerDate;
    private Long freezePointValue;
    private Integer freezePointStatus;
    private Date freezeTime;
    private Integer isMajor;
    private Date createAt;
    private String createBy;
    private Date updateAt;
    private String updateBy;
    /**
     * Lombok builds accessor names from the field name as written, giving getMobile_no and
     * setMobile_no here, and likewise for out_trade_no.
     */
    private String mobile_no;
    private String out_trade_no;
    private Long wuid;
}
