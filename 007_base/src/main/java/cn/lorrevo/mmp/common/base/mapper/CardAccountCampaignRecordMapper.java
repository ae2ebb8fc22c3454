package cn.lorrevo.mmp.common.base.mapper;

import cn.lorrevo.mmp.common.base.domain.entity.CardAccountCampaignRecord;
import cn.lorrevo.mmp.common.mapper.IBaseMapper;

/**
 * @description 会员卡账户活动变更记录表 Mapper 接口
 */
public interface CardAccountCampaignRecordMapper extends IBaseMapper<CardAccountCampaignRecord> {
}
