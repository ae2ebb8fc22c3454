package cn.lorrevo.mmp.common.base.mapper;

import cn.lorrevo.mmp.common.base.domain.entity.CardTier;
import cn.lorrevo.mmp.common.mapper.IBaseMapper;

/**
 * @description 积分累积规则卡等级映射表 Mapper 接口
 */
public interface CardTierMapper extends IBaseMapper<CardTier> {
}
