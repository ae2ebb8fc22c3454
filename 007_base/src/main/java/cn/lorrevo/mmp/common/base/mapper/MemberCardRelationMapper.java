package cn.lorrevo.mmp.common.base.mapper;

import cn.lorrevo.mmp.common.base.domain.entity.MemberCardRelation;
import cn.lorrevo.mmp.common.mapper.IBaseMapper;

/**
 * @description 会员绑卡关系表 Mapper 接口
 */
public interface MemberCardRelationMapper extends IBaseMapper<MemberCardRelation> {
}
