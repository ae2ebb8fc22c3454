/*
 * Maps one row of table mmp_campaign_rule_for_scope, tying a campaign and segment number to a
 * tiers value. Lombok supplies accessors, chained setters, a builder and constructors.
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

@Table(name = "mmp_campaign_rule_for_scope")
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@Accessors(chain = true)
public class CampaignRuleForScope implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Database-generated key, filled in after insert.
     */
    @Id
    @KeySql(useGeneratedKeys = true)
    private Integer campaignRuleForScopeId;
    private String campaignId;
    private Integer segmentNo;
    /**
     * A single string column; its format is not parsed here.
     */
    private String tiers;
    private Date createAt;
    private Date updateAt;

}
