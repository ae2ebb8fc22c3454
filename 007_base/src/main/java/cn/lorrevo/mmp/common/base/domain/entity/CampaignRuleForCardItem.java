/*
 * Maps one row of mmp_campaign_rule_for_card_item, tying a campaign id to a single card number;
 * unlike the other two entities it records only a creation time and has no update time.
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

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@Accessors(chain = true)
@Table(name = "mmp_campaign_rule_for_card_item")
public class CampaignRuleForCardItem implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @KeySql(useGeneratedKeys = true)
    private Integer campaignRuleForCardItemId;

    private String campaignId;

    /**
     * Held as a Long, so card numbers beyond the Integer range still fit.
     */
    private Long cardNo;

    private Date createAt;
}
