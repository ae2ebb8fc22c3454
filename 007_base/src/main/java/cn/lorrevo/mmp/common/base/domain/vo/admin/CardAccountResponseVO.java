/*
 * Holds one card account's balance, count limit, use count, validity window and last update time
 * for Jackson serialization.
 */
package cn.lorrevo.mmp.common.base.domain.vo.admin;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.util.Date;

/**
 * 卡账户调用VO
 */

@Data
@Accessors(chain = true)
@EqualsAndHashCode
public class CardAccountResponseVO {
    /**
     * Written as a JSON string rather than a number, so card numbers above 2^53 keep full
     * precision in JavaScript clients.
     */
    @JsonSerialize(using= ToStringSerializer.class)
    private Long cardNo;

    private Integer accountId;

    /**
     * 余额
     */
    private Integer accountValue;

    /**
     * Dates are written and parsed as text in this pattern, and Jackson applies UTC unless a
     * timezone is given.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date accountEndDate;

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date accountStartDate;

    /**
     * 次数上限
     */
    private Integer accountCountLimit;

    /**
     * 持有次数
     */
    private Integer accountUseCount;
    /**
     * 最后更新时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date updateAt;
}
