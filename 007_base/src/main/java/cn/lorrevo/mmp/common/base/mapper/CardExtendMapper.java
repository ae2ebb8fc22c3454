package cn.lorrevo.mmp.common.base.mapper;

import cn.lorrevo.mmp.common.base.domain.entity.CardExtend;
import cn.lorrevo.mmp.common.mapper.IBaseMapper;

/**
 * @description 会员卡扩展属性表 Mapper 接口
 */
public interface CardExtendMapper extends IBaseMapper<CardExtend> {
}
