/*
 * MyBatis mapper for AuditTask entities, adding nothing to IBaseMapper.
 */
package cn.lorrevo.mmp.common.base.mapper;

import cn.lorrevo.mmp.common.base.domain.entity.AuditTask;
import cn.lorrevo.mmp.common.mapper.IBaseMapper;

public interface AuditTaskMapper extends IBaseMapper<AuditTask> {
}
