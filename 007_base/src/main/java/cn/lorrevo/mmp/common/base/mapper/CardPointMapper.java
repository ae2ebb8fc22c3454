package cn.lorrevo.mmp.common.base.mapper;

import cn.lorrevo.mmp.common.base.domain.entity.CardPoint;
import cn.lorrevo.mmp.common.mapper.IBaseMapper;

/**
 * @description 会员积分信息表 Mapper 接口
 */
public interface CardPointMapper extends IBaseMapper<CardPoint> {
}
