package cn.lorrevo.mmp.common.base.mapper;

import cn.lorrevo.mmp.common.base.domain.entity.CampaignWinningRecord;
import cn.lorrevo.mmp.common.mapper.IBaseMapper;

/**
 * @description 活动中奖记录 Mapper 接口
 */
public interface CampaignWinningRecordMapper extends IBaseMapper<CampaignWinningRecord> {
}
