package cn.lorrevo.mmp.common.base.mapper;

import cn.lorrevo.mmp.common.base.domain.entity.CardPointFreeze;
import cn.lorrevo.mmp.common.mapper.IBaseMapper;

/**
 * @description 卡积分冻结记录表 Mapper 接口
 */
public interface CardPointFreezeMapper extends IBaseMapper<CardPointFreeze> {
}
