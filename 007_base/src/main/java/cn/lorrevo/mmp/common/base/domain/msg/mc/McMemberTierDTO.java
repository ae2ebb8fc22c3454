package cn.lorrevo.mmp.common.base.domain.msg.mc;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description 会员升降级信息
 */
@EqualsAndHashCode(callSuper = true)
@ToString
@Accessors(chain = true)
@Setter
public class McMemberTierDTO extends McMemberTransactionDTO{


    /**
     * 会员当前等级
     */
    @Getter
    private Integer currentTier;


    /**
     * 会员会籍有效期结束后，重新评估更改为的目标会籍
     */
    @Getter
    private Integer targetTier;


    /**
     * 行为
     */
    @Getter
    private Integer action;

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
     * 表主键id
     */
    @Getter
    Long cardTierRecordId;

}
