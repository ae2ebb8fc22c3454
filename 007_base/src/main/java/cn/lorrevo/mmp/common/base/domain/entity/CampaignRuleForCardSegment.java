/*
 * Maps one row of table mmp_campaign_rule_for_card_segment, a date range tied to a campaign and a
 * segment number. Lombok generates accessors, setters that return this for chaining, a builder and
 * both constructors.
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

@Table(name = "mmp_campaign_rule_for_card_segment")
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@Accessors(chain = true)
public class CampaignRuleForCardSegment implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Leave null on insert; the database generates the key and the mapper writes it back here.
     */
    @Id
    @KeySql(useGeneratedKeys = true)
    private Integer campaignRuleForCardSegmentId;
    private String campaignId;
    private Integer segmentNo;
    private Date segmentStartDate;
    private Date segmentEndDate;
    private Date createAt;
    private Date updateAt;

}
