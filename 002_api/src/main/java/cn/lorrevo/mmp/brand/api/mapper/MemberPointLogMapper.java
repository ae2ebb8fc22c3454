/*
 * Stores MemberPointLog records using only IBaseMapper's generic operations, with @Mapper for
 * MyBatis registration.
 */
package cn.lorrevo.mmp.brand.api.mapper;

import cn.lorrevo.mmp.brand.api.domain.entity.MemberPointLog;

import com.pcgroup.framework.data.mapper.IBaseMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface MemberPointLogMapper extends IBaseMapper<MemberPointLog>{

}
