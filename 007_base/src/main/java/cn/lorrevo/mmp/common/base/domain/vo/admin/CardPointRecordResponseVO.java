/*
 * Represents one row of the admin point-record list as JSON. Its Long identifiers are written as
 * strings and its date as formatted text. Besides the empty and all-fields constructors, a
 * ten-argument constructor fills every field except channelName, which stays null until it is set
 * separately.
 */
package cn.lorrevo.mmp.common.base.domain.vo.admin;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

import java.util.Date;

@Accessors(chain = true)
@Data
@AllArgsConstructor
@NoArgsConstructor
public class CardPointRecordResponseVO {

    /**
     * Sent as a JSON string, so clients that parse numbers as doubles keep every digit beyond
     * 2^53.
     */
    @JsonSerialize(using = ToStringSerializer.class)
    private Long cardPointRecordId;

    /**
     * Uses the same string serialization as the record ID, for the same precision reason.
     */
    @JsonSerialize(using = ToStringSerializer.class)
    private Long cardNo;

    /**
     * The time is formatted to whole seconds, and milliseconds are not shown.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date updateAt;

    /**
     * 积分额度
     */
    private Integer pointValue;

    /**
     * 额度变更方式:order-订单,batch_import-积分管理,card_actiavte-卡激活,new_regitser-注册,card_renewal-续费
     */
    private Integer pointChangeType;

    /**
     * 额度变化类型:1-发放、2-扣减、3-退款
     */
    private Integer operChangeType;

    /**
     * 渠道ID
     */
    private Integer channelId;

    /**
     * 订单编号
     */
    private String orderNo;

    /**
     * 审批状态
     */
    private Integer checkStatus;

    /**
     * 积分活动名称
     */
    private String pointActivityName;

    /**
     * 创建渠道名称
     */
    private String channelName;

    /**
     * 不含渠道名称的构造
     */
    public CardPointRecordResponseVO(Long cardPointRecordId, Long cardNo, Date updateAt, Integer pointValue,
            Integer pointChangeType, Integer operChangeType, Integer channelId, String orderNo, Integer checkStatus,
            String pointActivityName) {
        // Arguments map by position, and four Integer parameters sit side by side (pointValue,
        // pointChangeType, operChangeType, channelId), so reordering them compiles but silently
        // swaps values for every caller.
        this.cardPointRecordId = cardPointRecordId;
        this.cardNo = cardNo;
        this.updateAt = updateAt;
        this.pointValue = pointValue;
        this.pointChangeType = pointChangeType;
        this.operChangeType = operChangeType;
        this.channelId = channelId;
        this.orderNo = orderNo;
        this.checkStatus = checkStatus;
        this.pointActivityName = pointActivityName;
    }
}
