package cn.lorrevo.mmp.common.base.mapper;

import cn.lorrevo.mmp.common.base.domain.entity.CardStatusRecord;
import cn.lorrevo.mmp.common.mapper.IBaseMapper;

/**
 * @description 会员卡状态变更记录表 Mapper 接口
 */
public interface CardStatusRecordMapper extends IBaseMapper<CardStatusRecord> {
}
