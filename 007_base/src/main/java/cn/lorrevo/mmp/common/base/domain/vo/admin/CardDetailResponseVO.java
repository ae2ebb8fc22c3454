/*
 * Holds one card's details for an admin view, covering card, member, channel and template data,
 * and is written to JSON by Jackson through Lombok-generated accessors.
 */
package cn.lorrevo.mmp.common.base.domain.vo.admin;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;
import lombok.experimental.Accessors;

import java.util.Date;

/**
 * The all-arguments constructor takes the fields in declaration order, so moving a field changes
 * its parameter order.
 */
@Data
@Accessors(chain = true)
@AllArgsConstructor
@NoArgsConstructor
@EqualsAndHashCode
@ToString
public class CardDetailResponseVO {
    /**
     * Written as a JSON string so JavaScript clients keep every digit of values above 2^53; wuid
     * gets the same treatment, memberId does not.
     */
    @JsonSerialize(using= ToStringSerializer.class)
    private Long cardNo;

    private Integer cardStatus;

    private String mobileNo;

    private String outTradeNo;

    @JsonSerialize(using= ToStringSerializer.class)
    private Long wuid;


    private Long memberId;

    private Integer memberTotalPoint;

    private Integer pointValue;

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date createAt;

    private Integer channelId;

    private Integer channelAppId;

    private String cardPassword;

    private Integer cardTemplateId;

    /**
     * 卡类型
     */
    private Integer cardType;

    private String cardBatchNo;

    private String cardnumDynamicPrefix;
}
