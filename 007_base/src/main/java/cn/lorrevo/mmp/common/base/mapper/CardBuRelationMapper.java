package cn.lorrevo.mmp.common.base.mapper;

import cn.lorrevo.mmp.common.base.domain.entity.CardBuRelation;
import cn.lorrevo.mmp.common.mapper.IBaseMapper;

/**
 * @description 卡与客户关系表 Mapper 接口
 */
public interface CardBuRelationMapper extends IBaseMapper<CardBuRelation> {
}
