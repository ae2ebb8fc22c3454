/*
 * Maps CouponTemplate rows for MyBatis and declares no methods beyond those inherited from
 * IBaseMapper.
 */
package cn.lorrevo.mmp.brand.admin.api.mapper;

import cn.lorrevo.mmp.brand.domain.entity.CouponTemplate;

import com.pcgroup.framework.data.mapper.IBaseMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CouponTemplateMapper extends IBaseMapper<CouponTemplate> {

}
