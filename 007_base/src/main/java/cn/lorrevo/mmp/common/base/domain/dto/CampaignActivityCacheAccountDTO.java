/*
 * Pairs a campaign id with an account id; the only constructor takes both, and the setters return
 * this for chaining. With no equals override, two instances compare by identity.
 */
package cn.lorrevo.mmp.common.base.domain.dto;

import lombok.AllArgsConstructor;
import lombok.Getter;

@AllArgsConstructor
@Getter
public class CampaignActivityCacheAccountDTO {
    private String campaignId;

    private Integer accountId;

    public CampaignActivityCacheAccountDTO setCampaignId(String campaignId) {
        this.campaignId = campaignId;
        return this;
    }

    public CampaignActivityCacheAccountDTO setAccountId(Integer accountId) {
        this.accountId = accountId;
        return this;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public Integer getAccountId() {
        return accountId;
    }


}
