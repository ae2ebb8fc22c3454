/*
 * Holds one row of mmp_store_normal_day_report, mapped by tk.mybatis: a store's total added and
 * reduced points for a report date. Lombok adds getters, chained setters and both constructors,
 * but no builder. The id is produced by SnowflakeGenId before insert instead of by the database.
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
 * day report
 * </p>
 */
@Data
@Accessors(chain = true)
@NoArgsConstructor
@AllArgsConstructor
@Table(name = "mmp_store_normal_day_report")
public class StoreNormalDayReport implements Serializable {

    /**
     * A fixed serialization version; changing it breaks reading instances serialized earlier.
     */
    private static final long serialVersionUID = 1L;

    /**
     * pk
     */
    @Id
    @KeySql(genId = SnowflakeGenId.class)
    private Long id;

    /**
     * report date
     */
    private Date reportDate;

    /**
     * store id
     */
    private Integer storeId;

    /**
     * total add point
     */
    private Integer totalAddPoints;

    /**
     * total reduce point
     */
    private Integer totalReducePoints;

    /**
     * createAt
     */
    private Date createAt;

}
