/*
 * Holds one row of the mmp_campaign_activity_global_segment table for the tk.mybatis mapper.
 * Lombok generates the getters, chainable setters that return this, equals and hashCode, a builder
 * and both constructors. The id is left empty until insert, when the database generates it and
 * writes it back.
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
 * Fields have no column annotations, so the mapper derives each column from the field name;
 * renaming a field changes the column it reads and writes.
 */
@Table(name = "mmp_campaign_activity_global_segment")
@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
@Accessors(chain = true)
public class CampaignActivityGlobalSegment implements Serializable {
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 1L;

    /**
     * 自增id
     */
    @Id
    @KeySql(useGeneratedKeys = true)
    private Integer campaignActivityGlobalSegmentId;

    /**
     * 活动id
     */
    private String campaignId;

    /**
     * 分段id
     */
    private Integer segmentNo;

    /**
     * 分段名称
     */
    private String segmentName;

    /**
     * 分段生效时间
     */
    private Date segmentStartDate;

    /**
     * 分段失效时间
     */
    private Date segmentEndDate;

    /**
     * 创建时间
     */
    private Date createAt;

    /**
     * 更新时间
     */
    private Date updateAt;
}
