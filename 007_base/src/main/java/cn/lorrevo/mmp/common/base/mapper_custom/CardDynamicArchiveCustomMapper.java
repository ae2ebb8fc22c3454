package cn.lorrevo.mmp.common.base.mapper_custom;

import cn.lorrevo.mmp.common.base.domain.entity.CardDynamicArchive;
import cn.lorrevo.mmp.common.mapper.IBaseMapper;

import java.util.Date;

import org.apache.ibatis.annotations.Mapper;

/**
 * 基础积分变化记录归档 Mapper接口
 */
@Mapper
public interface CardDynamicArchiveCustomMapper extends IBaseMapper<CardDynamicArchive> {

    /**
     * 查询超期的正常积分的个数
     */
    int totalArchWillDelete(Date archDate);

    /**
     * 把超期的正常积分变成删除状态
     */
    int toArchToDelete(Date archDate);
}
