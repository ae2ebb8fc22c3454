package cn.lorrevo.mmp.brand.api.mapper;

import cn.lorrevo.mmp.brand.api.domain.entity.MemberSegment;

import com.pcgroup.framework.data.mapper.IBaseMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 会员活动记录表实体
 */
@Mapper
public interface MemberSegmentMapper extends IBaseMapper<MemberSegment>{

}
