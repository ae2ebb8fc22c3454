/*
 * Holds one row of mmp_waiting_point_month_report, mapped by tk.mybatis. For a report date, it
 * stores the monthly totals of pending points added and expiring across all members, plus how many
 * members were counted. Long is used for the totals.
 */
package cn.lorrevo.mmp.common.base.domain.entity;

import cn.lorrevo.mmp.common.genid.SnowflakeGenId;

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
 * <p>
 * 待入账月积分统计表
 * </p>
 */
@Data
@Accessors(chain = true)
@NoArgsConstructor
@AllArgsConstructor
@Table(name = "mmp_waiting_point_month_report")
public class WaitingPointMonthReport implements Serializable {

    /**
     * A fixed serialization version; changing it breaks reading instances serialized earlier.
     */
    private static final long serialVersionUID = 1L;

    /**
     * genId makes the mapper call SnowflakeGenId to set this key before insert, instead of the
     * database assigning it.
     */
    @Id
    @KeySql(genId = SnowflakeGenId.class)
    private Long id;

    /**
     * 统计日
     */
    private Date reportDate;

    /**
     * 所有会员的待入账月累计积分
     */
    private Long totalWaitingMonthAddPoints;

    /**
     * 所有会员的待入账月累计过期积分
     */
    private Long totalWaitingMonthReducePoints;

    /**
     * 统计会员数
     */
    private Long recordCount;

    /**
     * 创建时间
     */
    private Date createAt;


}
