/*
 * Serves CommMemberCoupon persistence through IBaseMapper's generic methods, typed to that entity,
 * with an empty body.
 */
package cn.lorrevo.mmp.brand.api.mapper;

import cn.lorrevo.mmp.brand.api.domain.entity.CommMemberCoupon;

import com.pcgroup.framework.data.mapper.IBaseMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CommMemberCouponMapper extends IBaseMapper<CommMemberCoupon> {

}
