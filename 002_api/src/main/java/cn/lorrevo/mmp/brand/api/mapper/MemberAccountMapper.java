/*
 * Handles MemberAccount data through IBaseMapper, using the entity from brand.domain.entity
 * instead of api.domain.entity.
 */
package cn.lorrevo.mmp.brand.api.mapper;

import cn.lorrevo.mmp.brand.domain.entity.MemberAccount;

import com.pcgroup.framework.data.mapper.IBaseMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface MemberAccountMapper extends IBaseMapper<MemberAccount>{

}
