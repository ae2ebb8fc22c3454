/*
 * Maps one row of mmp_all_store_day_report, which holds one store's total points added and total
 * points reduced for a report date. It has no builder, so instances come from the constructors and
 * chained setters. The id comes from SnowflakeGenId on insert.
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
 * 每日积分报告
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@Accessors(chain = true)
@Table(name = "mmp_all_store_day_report")
public class AllStoreDayReport implements Serializable {

    /**
     * Kept at 1 so serialized instances stay readable when fields are added.
     */
    private static final long serialVersionUID = 1L;

    /**
     * id,雪花算法生成，唯一
     */
    @Id
    @KeySql(genId = SnowflakeGenId.class)
    private Long id;

    /**
     * 所属日期
     */
    private Date reportDate;

    /**
     * 门店id
     */
    private Integer storeId;

    /**
     * 当天总加积分
     */
    private Integer totalAddPoints;

    /**
     * 当天总减积分
     */
    private Integer totalReducePoints;

    /**
     * 创建时间
     */
    private Date createAt;

}
