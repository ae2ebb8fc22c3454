package cn.lorrevo.mmp.common.base.mapper;

import cn.lorrevo.mmp.common.base.domain.entity.StoreNormalDayReport;
import cn.lorrevo.mmp.common.mapper.IBaseMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 指定店铺正常分录报表
 *
 */
@Mapper
public interface StoreNormalDayReportMapper extends IBaseMapper<StoreNormalDayReport> {

}
