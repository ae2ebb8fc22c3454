/*
 * Maps a row of mmp_expire_point_day_report, which holds separate added and reduced expiring point
 * amounts for a report date and an expiry date. Lombok supplies accessors, both constructors and
 * chained setters.
 */
package cn.lorrevo.mmp.common.base.domain.entity;

import cn.lorrevo.mmp.common.genid.SnowflakeGenId;

import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Table;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;
import lombok.experimental.Accessors;
import tk.mybatis.mapper.annotation.KeySql;

@Data
@Accessors(chain = true)
@AllArgsConstructor
@NoArgsConstructor
@Table(name = "mmp_expire_point_day_report")
public class ExpiredPointDayReport {
    private static final long serialVersionUID = 1L;

    @Id
    @KeySql(genId = SnowflakeGenId.class)
    @Getter
    @ToString.Include
    private Long id;

    /**
     * This is a primitive long, as is reducePointExpire, so a new instance holds 0 here rather
     * than null, unlike the Long id.
     */
    @Getter
    @ToString.Include
    private long addPointExpire;

    @Getter
    @ToString.Include
    private long reducePointExpire;

    @Getter
    @ToString.Include
    private Date reportDate;

    @Getter
    @ToString.Include
    private Date expireDate;

    @Getter
    @ToString.Include
    private Date createAt;
}
