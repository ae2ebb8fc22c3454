package cn.lorrevo.mmp.common.base.mapper;

import cn.lorrevo.mmp.common.base.domain.entity.CardPointRecord;
import cn.lorrevo.mmp.common.mapper.IBaseMapper;

/**
 * @description 卡积分记录表 Mapper 接口
 */
public interface CardPointRecordMapper extends IBaseMapper<CardPointRecord> {
}
