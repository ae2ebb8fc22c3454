package cn.lorrevo.mmp.common.base.mapper;

import cn.lorrevo.mmp.common.base.domain.entity.CardSegmentVipRecord;
import cn.lorrevo.mmp.common.mapper.IBaseMapper;

/**
 * @description 会员等级VIP码变更记录 Mapper 接口
 */
public interface CardSegmentVipRecordMapper extends IBaseMapper<CardSegmentVipRecord> {
}
