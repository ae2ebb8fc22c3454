package cn.lorrevo.mmp.brand.domain.entity;

import cn.lorrevo.mmp.brand.domain.id.SnowflakeGenId;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Table;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;
import tk.mybatis.mapper.annotation.KeySql;

/**
 * Row of mmp_member_card.
 */
@Data
@Accessors(chain = true)
@NoArgsConstructor
@AllArgsConstructor
@Table(name = "mmp_member_card")
public class MemberCard implements Serializable {
    private static final long serialVersionUID = 1L;

    @Id
    @KeySql(genId = SnowflakeGenId.class)
    private Long cardId;
    private Integer brandId;
    private String brandCode;
    private Integer channelId;
    private Integer channelAppId;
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
    private Integer memberInvaildPoint;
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
