package cn.lorrevo.mmp.common.base.mapper;

import cn.lorrevo.mmp.common.base.domain.entity.CardType;
import cn.lorrevo.mmp.common.mapper.IBaseMapper;

/**
 * @description 会员卡类型表 Mapper 接口
 */
public interface CardTypeMapper extends IBaseMapper<CardType> {
}
