package cn.lorrevo.mmp.common.base.mapper;

import cn.lorrevo.mmp.common.base.domain.entity.WaitingPointTotalReport;
import cn.lorrevo.mmp.common.mapper.IBaseMapper;

/**
 * <p>
 * 待入账积分累计报表 Mapper 接口
 * </p>
 *
 */
public interface WaitingPointTotalReportMapper extends IBaseMapper<WaitingPointTotalReport> {


}
