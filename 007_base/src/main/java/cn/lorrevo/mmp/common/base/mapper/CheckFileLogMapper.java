package cn.lorrevo.mmp.common.base.mapper;

import cn.lorrevo.mmp.common.base.domain.entity.CheckFileLog;
import cn.lorrevo.mmp.common.mapper.IBaseMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 定时任务对账日志表 mapper
 */
@Mapper
public interface CheckFileLogMapper extends IBaseMapper<CheckFileLog> {
}
