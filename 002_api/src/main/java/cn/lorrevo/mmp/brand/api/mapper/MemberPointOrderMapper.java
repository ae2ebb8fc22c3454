/*
 * Types IBaseMapper to MemberPointOrder, with no @Mapper annotation and no methods of its own.
 */
package cn.lorrevo.mmp.brand.api.mapper;

import cn.lorrevo.mmp.brand.api.domain.entity.MemberPointOrder;

import com.pcgroup.framework.data.mapper.IBaseMapper;

public interface MemberPointOrderMapper extends IBaseMapper<MemberPointOrder>{
}
