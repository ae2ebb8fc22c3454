/*
 * Looks up campaign activities as cache DTOs, either one by string id or as a list, plus integer
 * account lists for a campaign.
 */
package cn.lorrevo.mmp.common.base.mapper_custom;

import cn.lorrevo.mmp.common.base.domain.dto.CampaignActivityCacheDTO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

/**
 * Campaign活动表 Mapper 接口
 */
@Mapper
public interface CampaignActivityCustomMapper {

    CampaignActivityCacheDTO getCampaignActivity(String id);

    List<CampaignActivityCacheDTO> getEffectedCampaignActivities();

    List<Integer> selectAccountIdsByCampaignId(String campaignId);

    /**
     * Uses the same campaign key as the previous method but yields account numbers, also as
     * Integer.
     */
    List<Integer> selectAccountNosByCampaignId(String campaignId);

}
