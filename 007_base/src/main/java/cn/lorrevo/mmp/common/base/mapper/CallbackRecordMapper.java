/*
 * MyBatis mapper for CallbackRecord entities, adding nothing to IBaseMapper.
 */
package cn.lorrevo.mmp.common.base.mapper;

import cn.lorrevo.mmp.common.base.domain.entity.CallbackRecord;
import cn.lorrevo.mmp.common.mapper.IBaseMapper;

public interface CallbackRecordMapper extends IBaseMapper<CallbackRecord> {
}
