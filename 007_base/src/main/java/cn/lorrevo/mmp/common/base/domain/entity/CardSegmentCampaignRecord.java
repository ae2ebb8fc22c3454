/*
 * Maps one row of the mmp_card_segment_campaign_record table, with Lombok generating accessors,
 * chainable setters, a builder and both constructors.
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
 * <p>
 * 用户分层操作记录表
 * </p>
 *
 */

@Data
@Accessors(chain = true)
@Builder
@AllArgsConstructor
@NoArgsConstructor
@Table(name = "mmp_card_segment_campaign_record")
public class CardSegmentCampaignRecord implements Serializable {

    /**
     * Fixed version for Java serialization of this Serializable entity.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The key is produced by SnowflakeGenId through tk.mybatis KeySql when the row is inserted
     * through the mapper, so callers can leave it null.
     */
    @Id
    @KeySql(genId = SnowflakeGenId.class)
    private Long cardSegmentCampaignRecordId;

    private Long cardNo;

    private Integer segmentNo;

    private Integer type;

    private Date segmentStartDate;

    private Date segmentEndDate;

    private String storeId;

    private String baCode;

    private String segmentType;

    private String segmentName;

    private String businessType;

    private String operationType;

    private String operationTypeName;

    private String operationObjectId;

    private Date createAt;

}
