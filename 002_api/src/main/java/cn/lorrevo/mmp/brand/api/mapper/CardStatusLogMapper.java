/*
 * Persists CardStatusLog records with the generic IBaseMapper operations and is registered with
 * MyBatis through @Mapper.
 */
package cn.lorrevo.mmp.brand.api.mapper;

import cn.lorrevo.mmp.brand.api.domain.entity.CardStatusLog;

import com.pcgroup.framework.data.mapper.IBaseMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CardStatusLogMapper extends IBaseMapper<CardStatusLog>{

}
