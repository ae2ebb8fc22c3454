/*
 * MyBatis mapper for AuditManualPoint entities, adding nothing to IBaseMapper.
 */
package cn.lorrevo.mmp.common.base.mapper;

import cn.lorrevo.mmp.common.base.domain.entity.AuditManualPoint;
import cn.lorrevo.mmp.common.mapper.IBaseMapper;

public interface AuditManualPointMapper extends IBaseMapper<AuditManualPoint> {
}
