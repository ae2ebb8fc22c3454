/*
 * Carries a member's tier change as a message payload: card number, tier before and after, an
 * action code, cumulative transaction count and amount, phone, the tier's validity window and a
 * list of segments. Lombok generates chained setters and one getter per field. Jackson writes the
 * two dates as MM/dd/yyyy in GMT+8, and Spring binding parses the same pattern.
 */
package cn.lorrevo.mmp.common.base.domain.msg.mc;

import cn.lorrevo.mmp.common.base.domain.dto.segment.SegmentBaseDTO;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * Equality and hash code include the superclass fields, but toString prints only the fields
 * declared here. Each setter returns this, so calls can be chained.
 */
@ToString
@EqualsAndHashCode(callSuper = true)
@Accessors(chain = true)
@Setter
public class McMemberTierCallbackDTO extends McBaseDTO {


    /**
     * 会员号
     */
    @Getter
    private Long cardNo;

    /**
     *  升级后的等级
     */
    @Getter
    private Integer currentTier;

    /**
     * 升级前等级
     */
    @Getter
    private Integer oldTier;


    /**
     * 行为
     */
    @Getter
    private Integer action;


    /**
     * 累计消费次数
     */
    @Getter
    private Integer transactionNum;

    /**
     *  累计消费金额
     */
    @Getter
    private Integer transactionAmount;

    /**
     * 手机号
     */
    @Getter
    private String phone;

    /**
     * 有效期开始时间
     */
    @Getter
    @JsonFormat(pattern = "MM/dd/yyyy", timezone = "GMT+8")
    @DateTimeFormat(pattern="MM/dd/yyyy")
    private Date tierStartDate;

    /**
     * 有效期结束时间
     */
    @Getter
    @JsonFormat(pattern = "MM/dd/yyyy", timezone = "GMT+8")
    @DateTimeFormat(pattern="MM/dd/yyyy")
    private Date tierEndDate;

    /**
     * 人群链路
     */
    @Getter
    private List<SegmentBaseDTO> segments;

}
