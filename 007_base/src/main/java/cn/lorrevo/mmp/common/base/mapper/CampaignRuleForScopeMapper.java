/*
 * MyBatis mapper for CampaignRuleForScope entities, adding a query that returns a campaign's
 * segment numbers as Integers.
 */
package cn.lorrevo.mmp.common.base.mapper;

import cn.lorrevo.mmp.common.base.domain.entity.CampaignRuleForScope;
import cn.lorrevo.mmp.common.mapper.IBaseMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

public interface CampaignRuleForScopeMapper extends IBaseMapper<CampaignRuleForScope> {

    /**
     * Returns one Integer per matching row, with no ordering or de-duplication.
     */
    @Select("SELECT segment_no FROM `mmp_campaign_rule_for_scope` WHERE campaign_id=#{campaignId}")
    List<Integer> getSegmentNoByCampaignId(@Param("campaignId") String campaignId);
}
