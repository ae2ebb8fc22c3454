/*
 * Provides CardTemplate reads and writes wholly through the inherited IBaseMapper methods and adds
 * none itself.
 */
package cn.lorrevo.mmp.brand.api.mapper;

import cn.lorrevo.mmp.brand.api.domain.entity.CardTemplate;

import com.pcgroup.framework.data.mapper.IBaseMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CardTemplateMapper extends IBaseMapper<CardTemplate>{

}
