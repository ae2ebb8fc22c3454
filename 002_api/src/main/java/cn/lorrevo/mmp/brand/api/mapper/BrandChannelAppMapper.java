/*
 * Gives MyBatis access to BrandChannelApp records using only the generic operations inherited from
 * IBaseMapper.
 */
package cn.lorrevo.mmp.brand.api.mapper;

import cn.lorrevo.mmp.brand.api.domain.entity.BrandChannelApp;

import com.pcgroup.framework.data.mapper.IBaseMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface BrandChannelAppMapper extends IBaseMapper<BrandChannelApp>{

}
