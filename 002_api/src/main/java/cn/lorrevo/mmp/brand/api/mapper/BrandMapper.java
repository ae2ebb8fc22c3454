/*
 * Persists Brand entities through IBaseMapper's inherited generic methods and declares none of its
 * own.
 */
package cn.lorrevo.mmp.brand.api.mapper;

import cn.lorrevo.mmp.brand.api.domain.entity.Brand;

import com.pcgroup.framework.data.mapper.IBaseMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface BrandMapper extends IBaseMapper<Brand>{

}
