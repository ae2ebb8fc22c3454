/*
 * Accesses CommMemberCouponCategory data through IBaseMapper, with the entity imported from
 * brand.domain.entity rather than the api package.
 */
package cn.lorrevo.mmp.brand.api.mapper;

import cn.lorrevo.mmp.brand.domain.entity.CommMemberCouponCategory;

import com.pcgroup.framework.data.mapper.IBaseMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CommMemberCouponCategoryMapper extends IBaseMapper<CommMemberCouponCategory>{

}
