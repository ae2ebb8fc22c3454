/*
 * Persists MemberInfo through IBaseMapper, with the entity type imported from the
 * brand.domain.entity package.
 */
package cn.lorrevo.mmp.brand.api.mapper;

import cn.lorrevo.mmp.brand.domain.entity.MemberInfo;

import com.pcgroup.framework.data.mapper.IBaseMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface MemberInfoMapper extends IBaseMapper<MemberInfo>{

}
