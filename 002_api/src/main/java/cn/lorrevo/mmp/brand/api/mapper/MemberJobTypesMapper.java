/*
 * Types IBaseMapper to MemberJobTypes, carries no @Mapper annotation and declares no methods of
 * its own.
 */
package cn.lorrevo.mmp.brand.api.mapper;

import cn.lorrevo.mmp.brand.api.domain.entity.MemberJobTypes;

import com.pcgroup.framework.data.mapper.IBaseMapper;

public interface MemberJobTypesMapper extends IBaseMapper<MemberJobTypes> {
}
