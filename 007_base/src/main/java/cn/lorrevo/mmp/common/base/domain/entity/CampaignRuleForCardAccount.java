/*
 * Maps one row of mmp_campaign_rule_for_card_account, holding per-campaign account settings: an
 * account id, its value, a count limit and a start/end date window. Lombok supplies accessors,
 * chainable setters and a builder.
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
@Table(name = "mmp_campaign_rule_for_card_account")
public class CampaignRuleForCardAccount implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Filled in by the database on insert and written back into this field by MyBatis.
     */
    @Id
    @KeySql(useGeneratedKeys = true)
    private Integer campaignRuleForCardAccountId;

    /**
     * Held as a String, unlike the Integer account fields, so any query by campaign must pass the
     * id as text.
     */
    private String campaignId;

    //余额账户
    private Integer accountId;

    //封装账户价值
    private Integer accountValue;

    //防刷次数
    private Integer accountCountLimit;

    //账户开始时间
    private Date accountStartDate;

    //账户结束时间
    private Date accountEndDate;

    private Date createAt;

    private Date updateAt;
}
