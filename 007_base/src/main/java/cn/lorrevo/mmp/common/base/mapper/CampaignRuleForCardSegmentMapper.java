/*
 * MyBatis mapper for CampaignRuleForCardSegment entities, adding nothing to IBaseMapper.
 */
package cn.lorrevo.mmp.common.base.mapper;

import cn.lorrevo.mmp.common.base.domain.entity.CampaignRuleForCardSegment;
import cn.lorrevo.mmp.common.mapper.IBaseMapper;

public interface CampaignRuleForCardSegmentMapper extends IBaseMapper<CampaignRuleForCardSegment> {
}
