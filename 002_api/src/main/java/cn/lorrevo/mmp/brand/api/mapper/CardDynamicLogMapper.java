/*
 * Handles CardDynamicLog persistence through IBaseMapper, taking the entity from
 * brand.domain.entity rather than api.domain.entity.
 */
package cn.lorrevo.mmp.brand.api.mapper;

import cn.lorrevo.mmp.brand.domain.entity.CardDynamicLog;

import com.pcgroup.framework.data.mapper.IBaseMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CardDynamicLogMapper extends IBaseMapper<CardDynamicLog>{

}
