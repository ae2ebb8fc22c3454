package cn.lorrevo.mmp.common.base.mapper;

import cn.lorrevo.mmp.common.base.domain.entity.CardPointExtend;
import cn.lorrevo.mmp.common.mapper.IBaseMapper;

/**
 * @description 积分扩展属性 Mapper 接口
 */
public interface CardPointExtendMapper extends IBaseMapper<CardPointExtend> {
}
