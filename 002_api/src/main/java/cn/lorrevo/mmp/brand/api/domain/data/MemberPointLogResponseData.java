/*
 * Carries one member point change record in an API response: the card, the amount changed,
 * available and historical balances before and after the change, type codes, source channel, store
 * and POS, order references and two timestamps.
 */
package cn.lorrevo.mmp.brand.api.domain.data;

import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.Data;
import lombok.experimental.Accessors;

import java.util.Date;

/**
 * Lombok generates getters, setters, equals, hashCode and toString, and chained accessors make
 * each setter return this so a record can be filled in one expression; Jackson writes orderTime
 * and updateAt as yyyy-MM-dd HH:mm:ss text in GMT+8.
 */
@Data
@Accessors(chain = true)
public class MemberPointLogResponseData {

    /**
     * 会员卡号
     */
    private String cardNo;

    /**
     * 本次变更积分数
     */
    private Integer point;

    /**
     * 变更前可用积分
     */
    private Integer prePoint;

    /**
     * 变更后可用积分
     */
    private Integer nextPoint;

    /**
     * 变更前历史积分
     */
    private Integer preHistoryPoint;

    /**
     * 变更后历史积分
     */
    private Integer nextHistoryPoint;

    /**
     * 备注
     */
    private String remark;

    /**
     * 积分变化类型
     */
    private Integer pointChangeType;

    /**
     * 积分操作类型
     */
    private Integer operChangeType;

    /**
     * 积分类型
     */
    private Integer pointType;

    /**
     * 交易来源
     */
    private Integer channelAppId;

    /**
     * 应用资源类型
     */
    private Integer appResourceType;

    /**
     * 门店id
     */
    private Integer storeId;

    /**
     * pos号
     */
    private Integer posId;

    /**
     * 订单号
     */
    private String orderNo;

    /**
     * 交易号
     */
    private String transId;

    /**
     * 订单时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date orderTime;

    /**
     * 更新时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date updateAt;
}
