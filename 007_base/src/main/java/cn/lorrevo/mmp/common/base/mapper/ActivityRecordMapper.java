/*
 * MyBatis mapper for ActivityRecord entities, adding nothing to IBaseMapper.
 */
package cn.lorrevo.mmp.common.base.mapper;

import cn.lorrevo.mmp.common.base.domain.entity.ActivityRecord;
import cn.lorrevo.mmp.common.mapper.IBaseMapper;

public interface ActivityRecordMapper extends IBaseMapper<ActivityRecord> {
}
