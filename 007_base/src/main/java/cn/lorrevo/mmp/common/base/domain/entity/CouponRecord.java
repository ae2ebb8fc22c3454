/*
 * Row mapping for mmp_coupon_record: one coupon sent for an activity claim on an order. It holds
 * the activity and claim record ids, order type and number, coupon name and code, send status,
 * message, keycode, retry count, creator and creation time.
 */
package cn.lorrevo.mmp.common.base.domain.entity;

import cn.lorrevo.mmp.common.genid.SnowflakeGenId;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Table;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;
import tk.mybatis.mapper.annotation.KeySql;

/**
 * All fields are boxed types, so null marks a column the object leaves unset. Chained setters let
 * an update such as setStatus(s).setRetryCount(n) be written as one expression.
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@Accessors(chain = true)
@Table(name = "mmp_coupon_record")
public class CouponRecord implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Filled by tk.mybatis through SnowflakeGenId on mapper insert.
     */
    @Id
    @KeySql(genId = SnowflakeGenId.class)
    private Long couponRecordId;

    /**
     * 活动id
     */
    private Long activityId;

    /**
     * 活动领取记录
     */
    private Long activityRecordId;

    /**
     * 订单类型
     */
    private Integer orderType;

    /**
     * 订单号
     */
    private Long orderNo;

    /**
     * 优惠券名称
     */
    private String couponName;

    /**
     * 优惠券发送状态
     */
    private Integer status;

    /**
     * 消息
     */
    private String message;

    /**
     * 标签
     */
    private String keycode;

    /**
     * 优惠券编码
     */
    private String couponCode;

    /**
     * 重试次数
     */
    private Integer retryCount;

    /**
     * 创建时间
     */
    private Date createAt;

    /**
     * 创建人
     */
    private String createBy;
}
