package cn.lorrevo.mmp.common.base.mapper;

import cn.lorrevo.mmp.common.base.domain.entity.CardSegmentCampaignRecord;
import cn.lorrevo.mmp.common.mapper.IBaseMapper;

/**
 * @description 会员等级活动变更记录表 Mapper 接口
 */
public interface CardSegmentCampaignRecordMapper extends IBaseMapper<CardSegmentCampaignRecord> {
}
