/*
 * Maps one row of mmp_activity_record, which ties an order and channel to an activity, with a
 * processing status, a message and a count of processing attempts. Lombok supplies a builder, both
 * constructors, chained setters, getters, equals and hashCode. tk.mybatis takes the key from
 * SnowflakeGenId in Java during insert rather than from the database.
 */
package cn.lorrevo.mmp.common.base.domain.entity;

import cn.lorrevo.mmp.common.genid.SnowflakeGenId;

import java.io.Serializable;

import javax.persistence.Id;
import javax.persistence.Table;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;
import tk.mybatis.mapper.annotation.KeySql;

/**
 * 活动记录表
 */
@Builder
@NoArgsConstructor
@AllArgsConstructor
@Data
@Accessors(chain = true)
@Table(name = "mmp_activity_record")
public class ActivityRecord implements Serializable {
    /**
     * Pinned at 1; changing it makes records serialized earlier unreadable by Java
     * deserialization.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 雪花算法生成的ID
     */
    @Id
    @KeySql(genId = SnowflakeGenId.class)
    private Long activityRecordId;

    /**
     * 订单号
     */
    private String orderNo;

    /**
     * 订单类型
     */
    private Integer orderType;

    /**
     * 活动id
     */
    private Integer activityId;

    /**
     * 活动名称
     */
    private String activityName;

    /**
     * 活动类型
     */
    private Integer activityType;

    /**
     * 处理状态
     */
    private Integer status;

    /**
     * 渠道
     */
    private String channel;

    /**
     * 处理消息
     */
    private String message;

    /**
     * 处理次数
     */
    private Integer retryCount;

}
