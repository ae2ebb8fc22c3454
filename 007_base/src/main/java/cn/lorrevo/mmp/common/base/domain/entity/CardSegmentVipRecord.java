/*
 * Holds one row of the mmp_card_segment_vip_record table. The Table and Id annotations map it for
 * tk.mybatis, and Lombok generates the accessors, chained setters, a builder and both
 * constructors.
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
* 描述: mmp_card_segment_vip_record表对应实体entity
*/
@Table(name = "mmp_card_segment_vip_record")
@Data
@Accessors(chain = true)
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class CardSegmentVipRecord implements Serializable {
    /**
     * Fixed serialization version, so stored or sent instances stay compatible while this value is
     * unchanged.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Primary key, which tk.mybatis fills from SnowflakeGenId through KeySql when the mapper
     * inserts a row.
     */
    @Id
    @KeySql(genId = SnowflakeGenId.class)
    private Long cardSegmentVipRecordId;

    private Long memberId;


    private Long cardNo;

    private Integer segmentNo;

    private Integer type;

    private Date segmentStartDate;


    private Date segmentEndDate;


    private Date segmentCreateDate;


    private Date segmentLoseDate;

    private String operationType;

    private String operationTypeName;

    private String operationObjectId;

    private Date createAt;
}
