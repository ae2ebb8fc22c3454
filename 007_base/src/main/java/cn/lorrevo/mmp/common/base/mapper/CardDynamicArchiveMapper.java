package cn.lorrevo.mmp.common.base.mapper;

import cn.lorrevo.mmp.common.base.domain.entity.CardDynamicArchive;
import cn.lorrevo.mmp.common.mapper.IBaseMapper;

/**
 * @description 卡动态存档表 Mapper 接口
 */
public interface CardDynamicArchiveMapper extends IBaseMapper<CardDynamicArchive> {
}
