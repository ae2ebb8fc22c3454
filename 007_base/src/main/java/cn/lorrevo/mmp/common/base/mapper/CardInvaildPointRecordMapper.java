package cn.lorrevo.mmp.common.base.mapper;

import cn.lorrevo.mmp.common.base.domain.entity.CardInvaildPointRecord;
import cn.lorrevo.mmp.common.mapper.IBaseMapper;

/**
 * @description 积分失效记录 Mapper 接口
 */
public interface CardInvaildPointRecordMapper extends IBaseMapper<CardInvaildPointRecord> {
}
