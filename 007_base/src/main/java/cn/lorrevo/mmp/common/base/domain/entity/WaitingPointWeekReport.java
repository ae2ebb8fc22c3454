/*
 * Maps one row of the mmp_waiting_point_week_report table: a report date, the pending add and
 * reduce point totals for that week, the number of pending records counted, and a creation time.
 * Lombok generates the no-args and all-args constructors plus equals, hashCode and toString. The
 * explicit getters and chaining setters here stand in place of Lombok's own accessors.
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
 * 待生效积分周报表表
 * </p>
 *
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@Table(name = "mmp_waiting_point_week_report")
public class WaitingPointWeekReport implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * When a row is inserted through the tk.mybatis mapper, the SnowflakeGenId generator supplies
     * this key.
     */
    @Id
    @KeySql(genId = SnowflakeGenId.class)
    private Long id;

    //报表日期（每年的第n周）
    private Date reportDate;

    //总的待生效积分加积分
    private Long totalWaitingWeekAddPoints;

    //总的待生效积分减积分
    private Long totalWaitingWeekReducePoints;

    //统计日期范围内的待生效积分记录条数
    private Long recordCount;

    //创建时间
    private Date createAt;

    public Long getId() {
        return id;
    }

    /**
     * The field is a full Date even though the report covers a week of the year, so the day chosen
     * to stand for the week depends on whoever fills it.
     */
    public Date getReportDate() {
        return reportDate;
    }

    public Long getTotalWaitingWeekAddPoints() {
        return totalWaitingWeekAddPoints;
    }

    /**
     * Add and reduce totals are held in separate boxed Long fields, not netted, and are null until
     * set.
     */
    public Long getTotalWaitingWeekReducePoints() {
        return totalWaitingWeekReducePoints;
    }

    public Long getRecordCount() {
        return recordCount;
    }

    public Date getCreateAt() {
        return createAt;
    }

    /**
     * Setters return this for chaining, e.g. new
     * WaitingPointWeekReport().setReportDate(d).setTotalWaitingWeekAddPoints(300L). The all-args
     * constructor takes the fields in declaration order, so moving a field changes its signature.
     */
    public WaitingPointWeekReport setId(Long id) {
        this.id = id;
        return this;
    }

    public WaitingPointWeekReport setReportDate(Date reportDate) {
        this.reportDate = reportDate;
        return this;
    }

    public WaitingPointWeekReport setTotalWaitingWeekAddPoints(Long totalWaitingWeekAddPoints) {
        this.totalWaitingWeekAddPoints = totalWaitingWeekAddPoints;
        return this;
    }

    public WaitingPointWeekReport setTotalWaitingWeekReducePoints(Long totalWaitingWeekReducePoints) {
        this.totalWaitingWeekReducePoints = totalWaitingWeekReducePoints;
        return this;
    }

    public WaitingPointWeekReport setRecordCount(Long recordCount) {
        this.recordCount = recordCount;
        return this;
    }

    public WaitingPointWeekReport setCreateAt(Date createAt) {
        this.createAt = createAt;
        return this;
    }
}
