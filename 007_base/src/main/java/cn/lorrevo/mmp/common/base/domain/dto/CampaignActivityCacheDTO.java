/*
 * Holds a campaign id, a type code, start and end dates, and lists of account ids and segment
 * numbers. It is created with the implicit no-arg constructor and filled through setters that
 * return this, so calls can be chained. Equality and hashing cover all six fields.
 */
package cn.lorrevo.mmp.common.base.domain.dto;

import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.Date;
import java.util.List;

/**
 * The dates and lists are mutable and compared by value, so changing one after the object is used
 * as a hash key changes its hash code.
 */
@EqualsAndHashCode
@ToString
public class CampaignActivityCacheDTO {
    private String campaignId;

    private Integer type;

    private Date startDate;

    private Date endDate;

    private List<Integer> accountIds;

    private List<Integer> segmentNos;

    public String getCampaignId() {
        return campaignId;
    }

    public Integer getType() {
        return type;
    }

    public Date getStartDate() {
        return startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public List<Integer> getAccountIds() {
        return accountIds;
    }

    public List<Integer> getSegmentNos() {
        return segmentNos;
    }

    public CampaignActivityCacheDTO setCampaignId(String campaignId) {
        this.campaignId = campaignId;
        return this;
    }

    public CampaignActivityCacheDTO setType(Integer type) {
        this.type = type;
        return this;
    }

    public CampaignActivityCacheDTO setStartDate(Date startDate) {
        this.startDate = startDate;
        return this;
    }

    public CampaignActivityCacheDTO setEndDate(Date endDate) {
        this.endDate = endDate;
        return this;
    }

    public CampaignActivityCacheDTO setAccountIds(List<Integer> accountIds) {
        this.accountIds = accountIds;
        return this;
    }

    public CampaignActivityCacheDTO setSegmentNos(List<Integer> segmentNos) {
        this.segmentNos = segmentNos;
        return this;
    }
}
