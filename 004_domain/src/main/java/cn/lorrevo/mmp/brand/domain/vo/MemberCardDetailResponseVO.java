/*
 * Carries one member card's details (card identity, brand and channel, points, tier, freeze state
 * and audit stamps) as a Lombok-generated bean with chainable setters, for JSON output through
 * Jackson.
 */
package cn.lorrevo.mmp.brand.domain.vo;

import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

import java.util.Date;

/**
 * The all-args constructor takes its parameters in field declaration order, so reordering or
 * inserting fields changes that constructor's signature for every caller.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@Accessors(chain = true)
public class MemberCardDetailResponseVO {

    private Long cardId;
    private Integer brandId;
    private String brandCode;
    private Integer channelId;
    private Integer channelAppId;
    private Long memberId;
    private Integer cardTemplateId;
    private String cardNo;
    private Integer validDate;
    private String cardPassword;
    private String cardnumPrefix;
    private String cardnumDynamicPrefix;
    private Integer cardType;
    private String cardBatchNo;
    private Integer cardStatus;
    private Integer memberInvaildPoint;
    /**
     * Only this Date is given a Jackson pattern; the other Date fields use the ObjectMapper's
     * configured default.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date expirationPointDate;
    private Integer memberTotalPoint;
    private Integer employeePointValue;
    private Integer tierValue;
    private String tierName;
    private Date tierStartDate;
    private Date tierEndDate;
    private Integer tierAccepted;
    private Integer pointValue;
    private Integer creditValue;
    /**
     * These dates are kept as Strings, so Jackson writes them unchanged.
     */
    private String qualPeriodEndDate;
    private String vipPlusEndDate;
    private String registerDate;
    private Integer freezePointValue;
    private Integer freezePointStatus;
    private Date freezeTime;
    private Integer isMajor;
    private Date createAt;
    private String createBy;
    private Date updateAt;
    private String updateBy;

}
