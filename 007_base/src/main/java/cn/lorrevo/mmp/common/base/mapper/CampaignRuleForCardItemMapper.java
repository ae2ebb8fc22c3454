/*
 * MyBatis mapper for CampaignRuleForCardItem entities, adding nothing to IBaseMapper.
 */
package cn.lorrevo.mmp.common.base.mapper;

import cn.lorrevo.mmp.common.base.domain.entity.CampaignRuleForCardItem;
import cn.lorrevo.mmp.common.mapper.IBaseMapper;

public interface CampaignRuleForCardItemMapper extends IBaseMapper<CampaignRuleForCardItem> {
}
