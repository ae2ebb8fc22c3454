package cn.lorrevo.mmp.common.base.mapper;

import cn.lorrevo.mmp.common.base.domain.entity.CardPointAccRdmRelation;
import cn.lorrevo.mmp.common.mapper.IBaseMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @description 积分累积规则关联表 Mapper 接口
 */
@Mapper
public interface CardPointAccRdmRelationMapper extends IBaseMapper<CardPointAccRdmRelation> {
}
