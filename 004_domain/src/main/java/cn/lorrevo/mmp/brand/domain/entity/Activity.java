/*
 * tk.mybatis mapping of one mmp_activity row. Unlike the tables with database-generated keys, its
 * key is produced in Java by SnowflakeGenId, and the chained setters return this.
 */
package cn.lorrevo.mmp.brand.domain.entity;

import cn.lorrevo.mmp.brand.domain.id.SnowflakeGenId;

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
 * Row of mmp_activity.
 */
@Data
@Accessors(chain = true)
@NoArgsConstructor
@AllArgsConstructor
@Table(name = "mmp_activity")
public class Activity implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * genId makes the mapper ask SnowflakeGenId for the key before the insert runs, so the
     * caller's object holds the id once insert returns.
     */
    @Id
    @KeySql(genId = SnowflakeGenId.class)
    private Long activityId;
    private Integer brandId;
    private String brandCode;
    private Integer channelId;
    private Integer channelAppId;
    private Integer status;
    private String activityName;
    private Integer activityType;
    private String activityDesc;
    private Date startDate;
    private Date endDate;
    private Date createAt;
    private String createBy;
    private Date updateAt;
    private String updateBy;
}
