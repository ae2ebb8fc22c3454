/*
 * Records one change to a member's points as a row of mmp_member_point_log: the amount, the
 * current and lifetime totals before and after, the reason and change types, and the brand,
 * channel, app and order it came from, with a Snowflake key set on insert.
 */
package cn.lorrevo.mmp.brand.api.domain.entity;

import cn.lorrevo.mmp.brand.api.genid.SnowflakeGenId;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Table;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;
import tk.mybatis.mapper.annotation.KeySql;

/**
 * Lombok generates getters, equals, hashCode and toString over every field, and its setters return
 * this, so a log entry can be filled in one chained expression before insert.
 */
@Table(name = "mmp_member_point_log")
@Data
@Accessors(chain = true)
@NoArgsConstructor
@AllArgsConstructor
public class MemberPointLog implements Serializable {

    /**
     * Declared explicitly so the serialization version stays the same when fields are added or
     * removed.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 日志主键ID
     */
    @Id
    @KeySql(genId = SnowflakeGenId.class)
    private Long memberPointLogId;

    /**
     * mmp_member主键ID
     */
    private Long memberId;

    /**
     * 会员卡号
     */
    private String cardNo;

    /**
     * 发生积分
     */
    private Integer point;

    /**
     * 日志前积分
     */
    private Integer prePoint;

    /**
     * 日志后积分
     */
    private Integer nextPoint;

    /**
     * 日志前历史累积积分
     */
    private Integer preHistoryPoint;

    /**
     * 日志后历史累积积分
     */
    private Integer nextHistoryPoint;

    /**
     * 发生积分原因
     */
    private String remark;

    /**
     * 发生积分变化类型
     */
    private Integer pointChangeType;

    /**
     * 操作类型
     */
    private Integer operChangeType;

    /**
     * 积分状态
     */
    private Integer pointType;

    /**
     * 品牌
     */
    private Integer brandId;

    /**
     * app 渠道
     */
    private Integer channelId;

    /**
     * 渠道 APPID
     */
    private Integer channelAppId;

    /**
     * 来源 APP 资源的操作端
     */
    private Integer appResourceType;

    /**
     * 订单号
     */
    private String orderNo;

    /**
     * 产品名称
     */
    private String productName;

    /**
     * 修改时间
     */
    private Date updateAt;

    /**
     * 修改人
     */
    private String updateBy;
}
