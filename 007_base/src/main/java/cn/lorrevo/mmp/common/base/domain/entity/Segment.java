/*
 * Maps one row of the mmp_segment table for tk.mybatis: a numbered, named segment under a brand,
 * with status, business type code, scope and audit fields. Lombok generates chained setters,
 * getters, a builder, and no-arg and all-args constructors.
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
 * <p>
 * 品牌细分表
 * </p>
 *
 */
@Data
@Builder
@Accessors(chain = true)
@NoArgsConstructor
@AllArgsConstructor
@Table(name = "mmp_segment")
public class Segment implements Serializable {

    /**
     * Java serialization checks this value, so changing it makes previously serialized Segment
     * objects fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * With useGeneratedKeys, the database assigns this key on insert and the mapper writes it back
     * here, so leave it null before inserting.
     */
    @Id
    @KeySql(useGeneratedKeys = true)
    private Integer brandSegmentId;

    /**
     * 品牌编码
     */
    private Integer brandId;

    /**
     * 细分编号
     */
    private Integer segmentNo;

    /**
     * 细分名称
     */
    private String segmentName;

    /**
     * 细分描述
     */
    private String remark;

    /**
     * 状态
     */
    private Integer status;

    /**
     * 业务类型编码
     */
    private String businessTypeCode;

    /**
     * 生效范围
     */
    private Integer effectScope;

    /**
     * 创建时间
     */
    private Date createAt;

    /**
     * 创建人
     */
    private String createBy;

    /**
     * 更新时间
     */
    private Date updateAt;

    /**
     * 更新人
     */
    private String updateBy;

}
