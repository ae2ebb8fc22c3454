/*
 * Supplies CommMemberCouponTemplate storage operations only through what IBaseMapper provides, and
 * @Mapper registers it with MyBatis.
 */
package cn.lorrevo.mmp.brand.api.mapper;

import cn.lorrevo.mmp.brand.api.domain.entity.CommMemberCouponTemplate;

import com.pcgroup.framework.data.mapper.IBaseMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CommMemberCouponTemplateMapper extends IBaseMapper<CommMemberCouponTemplate>{
}
