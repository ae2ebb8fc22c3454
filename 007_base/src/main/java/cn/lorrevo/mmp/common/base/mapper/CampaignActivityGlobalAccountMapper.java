/*
 * MyBatis mapper for CampaignActivityGlobalAccount entities, adding nothing to IBaseMapper.
 */
package cn.lorrevo.mmp.common.base.mapper;

import cn.lorrevo.mmp.common.base.domain.entity.CampaignActivityGlobalAccount;
import cn.lorrevo.mmp.common.mapper.IBaseMapper;

public interface CampaignActivityGlobalAccountMapper extends IBaseMapper<CampaignActivityGlobalAccount> {
}
