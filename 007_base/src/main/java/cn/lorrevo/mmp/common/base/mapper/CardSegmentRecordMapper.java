package cn.lorrevo.mmp.common.base.mapper;

import cn.lorrevo.mmp.common.base.domain.entity.CardSegmentRecord;
import cn.lorrevo.mmp.common.mapper.IBaseMapper;

/**
 * @description 会员卡等级记录表 Mapper 接口
 */
public interface CardSegmentRecordMapper extends IBaseMapper<CardSegmentRecord> {
}
