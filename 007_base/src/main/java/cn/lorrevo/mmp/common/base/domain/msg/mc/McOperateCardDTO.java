/*
 * Carries one member card's state in a message. It adds channel, tier, card status, main-card
 * flag, join and qualification dates, transaction figures and phone to the card number and
 * segments inherited from McOperateSegmentDTO. Jackson writes operateTime as a full timestamp and
 * the other dates as month/day/year, all in GMT+8, so an instant late in the UTC day can appear as
 * the next calendar day. Spring binds request values with the same patterns.
 */
package cn.lorrevo.mmp.common.base.domain.msg.mc;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;
import org.springframework.format.annotation.DateTimeFormat;

/**
 * Lombok generates setters that return this, so fields can be set in one chain. The generated
 * equals/hashCode also compare inherited fields, so two objects that match here but have different
 * card numbers are not equal.
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = true)
public class McOperateCardDTO extends McOperateSegmentDTO {

    /**
     * 渠道ID
     */
    private Integer channelId;

    /**
     * 渠道APPID
     */
    private Integer channelAppId;

    /**
     * 操作时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date operateTime;

    /**
     * 当前级别ID
     */
    private Integer currentTier;

    /**
     * 等级开始时间
     */
    @JsonFormat(pattern = "MM/dd/yyyy", timezone = "GMT+8")
    @DateTimeFormat(pattern = "MM/dd/yyyy")
    private Date tierStartDate;

    /**
     * 等级结束时间
     */
    @JsonFormat(pattern = "MM/dd/yyyy", timezone = "GMT+8")
    @DateTimeFormat(pattern = "MM/dd/yyyy")
    private Date tierEndDate;

    /**
     * 卡状态
     */
    private Integer cardStatus;

    /**
     * 是否主卡
     */
    private Boolean major;

    /**
     * 入会日期
     */
    @JsonFormat(pattern = "MM/dd/yyyy", timezone = "GMT+8")
    @DateTimeFormat(pattern = "MM/dd/yyyy")
    private Date joinDate;

    /**
     * 资格期结束时间
     */
    @JsonFormat(pattern = "MM/dd/yyyy", timezone = "GMT+8")
    @DateTimeFormat(pattern = "MM/dd/yyyy")
    private Date qualPeriodEndDate;

    /**
     * 交易次数
     */
    private Integer transactionNum;

    /**
     * 交易金额
     */
    private Integer transactionAmount;

    /**
     * 手机号
     */
    private String phone;

}
