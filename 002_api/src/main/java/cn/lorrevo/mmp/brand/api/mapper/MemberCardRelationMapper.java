package cn.lorrevo.mmp.brand.api.mapper;

import cn.lorrevo.mmp.brand.api.domain.data.MemberCardRelation;

import com.pcgroup.framework.data.mapper.IBaseMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 会员和会员卡对应关系表
 */
@Mapper
public interface MemberCardRelationMapper extends IBaseMapper<MemberCardRelation>{
}
