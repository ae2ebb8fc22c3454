package cn.lorrevo.mmp.common.base.mapper_custom;

import cn.lorrevo.mmp.common.base.domain.entity.AllStoreDayReport;
import cn.lorrevo.mmp.common.mapper.IBaseMapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 全门店正负积分组织报表 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface AllStoreDayReportMapper extends IBaseMapper<AllStoreDayReport> {
    /**
     * 统计全店铺加正常积分
     */
    List<Map> storeAddPoint(@Param("dayStart") String dayStart,@Param("dayEnd") String dayEnd);
    /**
     * 统计全店铺减正常积分
     */
    List<Map> storeReducePoint(@Param("dayStart") String dayStart,@Param("dayEnd") String dayEnd);

    /**
     * 统计全店铺加待入账积分
     * @param dayStart
     * @param dayEnd
     * @return
     */
    List<Map> storeAddNormalPoint(@Param("dayStart") String dayStart,@Param("dayEnd") String dayEnd);

    /**
     * 统计全店铺减待入账积分
     * @param dayStart
     * @param dayEnd
     * @return
     */
    List<Map> storeReduceNormalPoint(@Param("dayStart") String dayStart,@Param("dayEnd") String dayEnd);

    /**
     * 查找门店信息
     * @param dayStart
     * @param dayEnd
     * @return
     */
    List<Map> getStore(@Param("dayStart") String dayStart,@Param("dayEnd") String dayEnd);

}
