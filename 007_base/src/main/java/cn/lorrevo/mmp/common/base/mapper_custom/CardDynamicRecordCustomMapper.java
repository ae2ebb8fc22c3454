package cn.lorrevo.mmp.common.base.mapper_custom;

import cn.lorrevo.mmp.common.base.domain.entity.CardDynamicRecord;
import cn.lorrevo.mmp.common.mapper.IBaseMapper;

import java.util.Date;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 基础积分动态表 Mapper接口
 */
@Mapper
public interface CardDynamicRecordCustomMapper extends IBaseMapper<CardDynamicRecord> {
    /**
     * 查询即将归档的正常积分的个数
     */
    int totalNormalWillArch(Date lastExpiredDate);

    /**
     * 把即将过期的正常积分变成归档状态
     */
    int toNormalToArch(@Param("lastExpiredDate") Date lastExpiredDate, @Param("archDate") Date archDate);
    /**
     * 把归档的正常积分变成删除状态
     */
    int toNormalToDelete(Date lastExpiredDate);
}
