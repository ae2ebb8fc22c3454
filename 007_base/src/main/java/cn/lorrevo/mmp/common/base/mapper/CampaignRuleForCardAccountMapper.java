/*
 * MyBatis mapper for CampaignRuleForCardAccount entities, adding nothing to IBaseMapper.
 */
package cn.lorrevo.mmp.common.base.mapper;

import cn.lorrevo.mmp.common.base.domain.entity.CampaignRuleForCardAccount;
import cn.lorrevo.mmp.common.mapper.IBaseMapper;

public interface CampaignRuleForCardAccountMapper extends IBaseMapper<CampaignRuleForCardAccount> {
}
