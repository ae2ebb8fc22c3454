/*
 * MyBatis mapper for Activity entities, adding nothing to IBaseMapper.
 */
package cn.lorrevo.mmp.common.base.mapper;

import cn.lorrevo.mmp.common.base.domain.entity.Activity;
import cn.lorrevo.mmp.common.mapper.IBaseMapper;

public interface ActivityMapper extends IBaseMapper<Activity> {
}
