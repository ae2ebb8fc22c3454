/*
 * MyBatis mapper for CampaignActivityGlobalSegment entities, adding nothing to IBaseMapper.
 */
package cn.lorrevo.mmp.common.base.mapper;

import cn.lorrevo.mmp.common.base.domain.entity.CampaignActivityGlobalSegment;
import cn.lorrevo.mmp.common.mapper.IBaseMapper;

public interface CampaignActivityGlobalSegmentMapper extends IBaseMapper<CampaignActivityGlobalSegment> {
}
