/*
 * MyBatis mapper for CampaignRuleForScopeAccount entities, adding nothing to IBaseMapper.
 */
package cn.lorrevo.mmp.common.base.mapper;

import cn.lorrevo.mmp.common.base.domain.entity.CampaignRuleForScopeAccount;
import cn.lorrevo.mmp.common.mapper.IBaseMapper;

public interface CampaignRuleForScopeAccountMapper extends IBaseMapper<CampaignRuleForScopeAccount> {
}
