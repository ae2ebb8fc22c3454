package cn.lorrevo.mmp.common.base.mapper;

import cn.lorrevo.mmp.common.base.domain.entity.WaitingPointYearReport;
import cn.lorrevo.mmp.common.mapper.IBaseMapper;

/**
 * <p>
 * 待入账积分年报表 Mapper 接口
 * </p>
 *
 */
public interface WaitingPointYearReportMapper extends IBaseMapper<WaitingPointYearReport> {

}
