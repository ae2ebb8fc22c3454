/*
 * Provides MemberSegmentLog persistence through the inherited IBaseMapper methods alone, and
 * @Mapper marks it for MyBatis.
 */
package cn.lorrevo.mmp.brand.api.mapper;

import cn.lorrevo.mmp.brand.api.domain.entity.MemberSegmentLog;

import com.pcgroup.framework.data.mapper.IBaseMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface MemberSegmentLogMapper extends IBaseMapper<MemberSegmentLog>{

}
