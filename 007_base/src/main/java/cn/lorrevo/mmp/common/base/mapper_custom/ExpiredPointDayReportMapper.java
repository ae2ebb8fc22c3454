package cn.lorrevo.mmp.common.base.mapper_custom;

import cn.lorrevo.mmp.common.base.domain.entity.ExpiredPointDayReport;
import cn.lorrevo.mmp.common.mapper.IBaseMapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 积分过期日报表 Mapper 接口
 * </p>
 *
 */
public interface ExpiredPointDayReportMapper extends IBaseMapper<ExpiredPointDayReport> {
    
    /**
     * 统计正常积分新增
     * @param dayStart
     * @param dayEnd
     * @return
     */
    List<Map> getAddPoint(@Param("dayStart") String dayStart, @Param("dayEnd") String dayEnd);

    /**
     * 统计正常积分减少
     * @param dayStart
     * @param dayEnd
     * @return
     */
    List<Map> getReducePoint(@Param("dayStart") String dayStart, @Param("dayEnd") String dayEnd,@Param("yyyy") String yyyy);

}
