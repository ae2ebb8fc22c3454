package cn.lorrevo.mmp.common.base.mapper;

import cn.lorrevo.mmp.common.base.domain.entity.ExpirePointReport;
import cn.lorrevo.mmp.common.mapper.IBaseMapper;

/**
 * @description 积分到期余额统计表 Mapper 接口
 */
public interface ExpirePointReportMapper extends IBaseMapper<ExpirePointReport> {
}
