/*
 * Persists MemberAccountLog entries with IBaseMapper's generic operations and declares no queries
 * of its own.
 */
package cn.lorrevo.mmp.brand.api.mapper;

import cn.lorrevo.mmp.brand.api.domain.entity.MemberAccountLog;

import com.pcgroup.framework.data.mapper.IBaseMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface MemberAccountLogMapper extends IBaseMapper<MemberAccountLog>{

}
