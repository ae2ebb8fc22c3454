/*
 * Accesses OpenCardOrderinfo rows through IBaseMapper's generic methods, typed to that entity, and
 * declares no custom statements.
 */
package cn.lorrevo.mmp.brand.api.mapper;

import cn.lorrevo.mmp.brand.api.domain.entity.OpenCardOrderinfo;

import com.pcgroup.framework.data.mapper.IBaseMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface OpenCardOrderinfoMapper extends IBaseMapper<OpenCardOrderinfo>{

}
