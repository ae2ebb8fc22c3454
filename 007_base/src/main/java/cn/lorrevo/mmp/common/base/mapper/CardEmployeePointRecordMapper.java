package cn.lorrevo.mmp.common.base.mapper;

import cn.lorrevo.mmp.common.base.domain.entity.CardEmployeePointRecord;
import cn.lorrevo.mmp.common.mapper.IBaseMapper;

/**
 * @description 员工积分记录 Mapper 接口
 */
public interface CardEmployeePointRecordMapper extends IBaseMapper<CardEmployeePointRecord> {
}
