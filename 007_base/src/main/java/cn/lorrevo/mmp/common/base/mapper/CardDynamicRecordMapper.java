package cn.lorrevo.mmp.common.base.mapper;

import cn.lorrevo.mmp.common.base.domain.entity.CardDynamicRecord;
import cn.lorrevo.mmp.common.mapper.IBaseMapper;

/**
 * @description 卡动态变化记录 Mapper 接口
 */
public interface CardDynamicRecordMapper extends IBaseMapper<CardDynamicRecord> {
}
