/*
 * MyBatis mapper for CampaignRuleForScopeSegment entities, adding nothing to IBaseMapper.
 */
package cn.lorrevo.mmp.common.base.mapper;

import cn.lorrevo.mmp.common.base.domain.entity.CampaignRuleForScopeSegment;
import cn.lorrevo.mmp.common.mapper.IBaseMapper;

public interface CampaignRuleForScopeSegmentMapper extends IBaseMapper<CampaignRuleForScopeSegment> {
}
