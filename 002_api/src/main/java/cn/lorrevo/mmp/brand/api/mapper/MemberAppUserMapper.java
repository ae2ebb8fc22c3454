package cn.lorrevo.mmp.brand.api.mapper;

import cn.lorrevo.mmp.brand.api.domain.entity.MemberAppUser;

import com.pcgroup.framework.data.mapper.IBaseMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 会员app_id关联
 */
@Mapper
public interface MemberAppUserMapper extends IBaseMapper<MemberAppUser>{

}
