package cn.lorrevo.mmp.common.base.mapper;

import cn.lorrevo.mmp.common.base.domain.entity.WaitingPointWeekReport;
import cn.lorrevo.mmp.common.mapper.IBaseMapper;

/**
 * <p>
 * 待入账积分周报表 Mapper 接口
 * </p>
 *
 */
public interface WaitingPointWeekReportMapper extends IBaseMapper<WaitingPointWeekReport> {


}
