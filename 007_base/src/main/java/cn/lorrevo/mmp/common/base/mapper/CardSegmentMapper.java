package cn.lorrevo.mmp.common.base.mapper;

import cn.lorrevo.mmp.common.base.domain.entity.CardSegment;
import cn.lorrevo.mmp.common.mapper.IBaseMapper;

/**
 * @description 会员卡等级表 Mapper 接口
 */
public interface CardSegmentMapper extends IBaseMapper<CardSegment> {
}
