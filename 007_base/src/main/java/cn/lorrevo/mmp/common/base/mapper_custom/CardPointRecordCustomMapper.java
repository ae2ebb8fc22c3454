package cn.lorrevo.mmp.common.base.mapper_custom;

import cn.lorrevo.mmp.common.base.domain.entity.CardPointRecord;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * Mapper 接口
 */
@Mapper
public interface CardPointRecordCustomMapper{


    /**
     * 根据cardNo查询本月重置日到下月重置日时间段的积分流水
     * @param cardNo
     * @return
     */
    List<CardPointRecord> selectEffectCardPointRecord(@Param("cardNo") Long cardNo, @Param("beginDateOfThisMonth")Date beginDateOfThisMonth,
                                                      @Param("beginDateOfNextMonth")Date beginDateOfNextMonth, @Param("type")int type);
}
