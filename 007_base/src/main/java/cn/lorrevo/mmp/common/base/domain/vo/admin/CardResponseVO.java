/*
 * Holds one card's details for an admin response, built either empty or with all eight fields in
 * declared order, with setters that can be chained.
 */
package cn.lorrevo.mmp.common.base.domain.vo.admin;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

/**
 * 会员卡信息响应结果
 *
 */
@NoArgsConstructor
@AllArgsConstructor
@Accessors(chain = true)
@Data
public class CardResponseVO {

    /**
     * Written to JSON as a string, so values above 2^53 are not rounded when JavaScript parses
     * them as numbers.
     */
    @JsonSerialize(using = ToStringSerializer.class)
    private Long cardNo;

    private String mobileNo;

    private String outTradeNo;

    private String cardnumPrefix;

    // 卡所属wuid
    @JsonSerialize(using = ToStringSerializer.class)
    private Long wuid;

    private Integer cardStatus;

    private Integer memberTotalPoint;

    private Integer pointValue;

}
