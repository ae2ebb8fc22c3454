package cn.lorrevo.mmp.common.base.mapper;

import cn.lorrevo.mmp.common.base.domain.entity.WaitingPointMonthReport;
import cn.lorrevo.mmp.common.mapper.IBaseMapper;

/**
 * <p>
 * 待入账积分月报表 Mapper 接口
 * </p>
 *
 */
public interface WaitingPointMonthReportMapper extends IBaseMapper<WaitingPointMonthReport> {


}
