/*
 * Maps one row of the mmp_waiting_point_total_report table: a report date, the summed pending add
 * and reduce points, the number of pending records covered, and a creation time. Lombok supplies
 * the two constructors, equals, hashCode and toString. The hand-written getters and setters below
 * replace the accessors Lombok would otherwise generate, because Lombok skips any method whose
 * name already exists.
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
import tk.mybatis.mapper.annotation.KeySql;

/**
 * <p>
 * 待生效积分总账目表
 * </p>
 *
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@Table(name = "mmp_waiting_point_total_report")
public class WaitingPointTotalReport implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The key is filled by the SnowflakeGenId generator when the row is inserted through the
     * tk.mybatis mapper, so callers building a new report need not set it.
     */
    @Id
    @KeySql(genId = SnowflakeGenId.class)
    private Long id;

    //报表日期
    private Date reportDate;

    //总的待生效加积分
    private Long totalWaitingDayAddPoints;

    //总的待生效减积分
    private Long totalWaitingDayReducePoints;

    //统计日期范围内的待生效积分记录条数
    private Long recordCount;

    //创建时间
    private Date createAt;

    public Long getId() {
        return id;
    }

    public Date getReportDate() {
        return reportDate;
    }

    /**
     * Totals are boxed Long and stay null under the no-args constructor, so unboxing an unset
     * total throws NullPointerException.
     */
    public Long getTotalWaitingDayAddPoints() {
        return totalWaitingDayAddPoints;
    }

    public Long getTotalWaitingDayReducePoints() {
        return totalWaitingDayReducePoints;
    }

    public Long getRecordCount() {
        return recordCount;
    }

    public Date getCreateAt() {
        return createAt;
    }

    /**
     * Each setter returns this so a report can be built in one chain, e.g. new
     * WaitingPointTotalReport().setReportDate(d).setRecordCount(12L). The all-args constructor
     * instead takes the six fields in declaration order, so reordering the fields changes its
     * parameters.
     */
    public WaitingPointTotalReport setId(Long id) {
        this.id = id;
        return this;
    }

    public WaitingPointTotalReport setReportDate(Date reportDate) {
        this.reportDate = reportDate;
        return this;
    }

    public WaitingPointTotalReport setTotalWaitingDayAddPoints(Long totalWaitingDayAddPoints) {
        this.totalWaitingDayAddPoints = totalWaitingDayAddPoints;
        return this;
    }

    public WaitingPointTotalReport setTotalWaitingDayReducePoints(Long totalWaitingDayReducePoints) {
        this.totalWaitingDayReducePoints = totalWaitingDayReducePoints;
        return this;
    }

    public WaitingPointTotalReport setRecordCount(Long recordCount) {
        this.recordCount = recordCount;
        return this;
    }

    public WaitingPointTotalReport setCreateAt(Date createAt) {
        this.createAt = createAt;
        return this;
    }
}
