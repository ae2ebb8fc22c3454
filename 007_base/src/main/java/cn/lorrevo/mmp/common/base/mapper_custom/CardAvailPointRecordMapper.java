package cn.lorrevo.mmp.common.base.mapper_custom;

import cn.lorrevo.mmp.common.base.domain.entity.CardAvailPointRecord;
import cn.lorrevo.mmp.common.mapper.IBaseMapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 卡号日报表 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface CardAvailPointRecordMapper extends IBaseMapper<CardAvailPointRecord> {

    /**
     * 统计减正常积分
     * @param dayStart
     * @param dayEnd
     * @return
     */
    List<Map> totalReducePoint(@Param("dayStart") String dayStart,@Param("dayEnd") String dayEnd,@Param("yyyy") String yyyy );


    /**
     * 统计加正常积分
     * @param dayStart
     * @param dayEnd
     * @return
     */
    List<Map> totalAddPoint(@Param("dayStart") String dayStart, @Param("dayEnd") String dayEnd);

}
