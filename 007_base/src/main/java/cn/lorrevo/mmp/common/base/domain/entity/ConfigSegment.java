/*
 * Row mapping for the mmp_config_segment table. Each instance holds a business type, segment
 * number, type code with its name, a description, and creation and update times.
 */
package cn.lorrevo.mmp.common.base.domain.entity;

import cn.lorrevo.mmp.common.genid.SnowflakeGenId;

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
 * Lombok generates accessors, equals/hashCode and toString. Chained setters return this, so calls
 * like setType(t).setSegmentNo(1) can be strung together.
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@Accessors(chain = true)
@Table(name = "mmp_config_segment")
public class ConfigSegment implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * tk.mybatis gets this key from SnowflakeGenId when a mapper insert runs, so a new object can
     * leave it null.
     */
    @Id
    @KeySql(genId = SnowflakeGenId.class)
    private Long configSegmentId;

    /**
     * 业务类型
     */
    private String businessType;

    /**
     * 配置描述
     */
    private String description;

    /**
     * 分段编号
     */
    private Integer segmentNo;

    /**
     * 类型
     */
    private String type;

    /**
     * 类型名称
     */
    private String typeName;

    /**
     * 创建时间
     */
    private Date createAt;

    /**
     * 修改时间
     */
    private Date updateAt;
}
