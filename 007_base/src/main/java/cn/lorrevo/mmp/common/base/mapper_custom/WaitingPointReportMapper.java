/*
 * Aggregating queries over a start and end time passed as strings, with each row returned as a raw
 * Map. The base mapper is typed to the yearly report entity.
 */
package cn.lorrevo.mmp.common.base.mapper_custom;

import cn.lorrevo.mmp.common.base.domain.entity.WaitingPointYearReport;
import cn.lorrevo.mmp.common.mapper.IBaseMapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 待入账积分年报表 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface WaitingPointReportMapper extends IBaseMapper<WaitingPointYearReport> {

    /**
     * Column names and value types come from the statement, so callers read values by key.
     */
    List<Map> waitingAddPoint(@Param("startTime") String startTime, @Param("endTime") String endTime);

    List<Map> waitingReducePoint(@Param("startTime") String startTime, @Param("endTime") String endTime);

    List<Map> waitingCount(@Param("startTime") String startTime, @Param("endTime") String endTime);
}
