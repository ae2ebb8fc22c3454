/*
 * Row of mmp_activity with a name, a numeric type and status, a channel string and a start and end
 * date.
 */
package cn.lorrevo.mmp.common.base.domain.entity;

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
 * 活动
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@Accessors(chain = true)
@Table(name = "mmp_activity")
public class Activity implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * useGeneratedKeys reads the database-generated key back into activityId after an insert, so
     * leave it null when inserting.
     */
    @Id
    @KeySql(useGeneratedKeys = true)
    private Integer activityId;

    private String activityName;

    private Integer activityType;

    private String channel;

    private Integer status;

    private Date startDate;

    private Date endDate;
}
