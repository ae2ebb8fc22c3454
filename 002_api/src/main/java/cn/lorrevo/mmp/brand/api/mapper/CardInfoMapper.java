/*
 * Gives CardInfo data access through IBaseMapper's inherited methods alone and adds no custom SQL.
 */
package cn.lorrevo.mmp.brand.api.mapper;

import cn.lorrevo.mmp.brand.api.domain.entity.CardInfo;

import com.pcgroup.framework.data.mapper.IBaseMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CardInfoMapper extends IBaseMapper<CardInfo>{

}
