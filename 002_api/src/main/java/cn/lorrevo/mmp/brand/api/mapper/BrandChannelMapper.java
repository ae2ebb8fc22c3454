/*
 * Exposes BrandChannel persistence only through IBaseMapper's generic methods, and @Mapper
 * registers it with MyBatis.
 */
package cn.lorrevo.mmp.brand.api.mapper;

import cn.lorrevo.mmp.brand.api.domain.entity.BrandChannel;

import com.pcgroup.framework.data.mapper.IBaseMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface BrandChannelMapper extends IBaseMapper<BrandChannel>{

}
