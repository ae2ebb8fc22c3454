/*
 * Holds member-card data returned to callers, adding a point expiry date and a member id to the
 * request fields. The expiry date is written as yyyy-MM-dd HH:mm:ss text.
 */
package cn.lorrevo.mmp.brand.domain.vo;

import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

import java.util.Date;

/**
 * The all-args constructor takes every field in declaration order, so adding or moving a field
 * changes its signature.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Accessors(chain = true)
public class MemberCardResponseVO {

    /**
     * 卡号
     */
    private String cardNo;

    /**
     * [条件]卡状态
     */
    private Integer cardStatus;

    /**
     * [条件]卡号前缀
     */
    private String cardnumPrefix;

    /**
     * 渠道id
     */
    private Integer channelId;

    /**
     * 剩余积分值
     */
    private Integer pointValue;

    /**
     * 积分失效日期
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date expirationPointDate;

    /**
     * 手机号码
     */
    private String mobileNo;

    /**
     * 用户id
     */
    private Long wuid;

    private String memberId;

    private String outTradeNo;

}
