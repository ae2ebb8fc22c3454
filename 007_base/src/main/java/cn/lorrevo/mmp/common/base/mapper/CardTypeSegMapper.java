package cn.lorrevo.mmp.common.base.mapper;

import cn.lorrevo.mmp.common.base.domain.entity.CardTypeSeg;
import cn.lorrevo.mmp.common.mapper.IBaseMapper;

/**
 * @description 会员卡类型等级关联表 Mapper 接口
 */
public interface CardTypeSegMapper extends IBaseMapper<CardTypeSeg> {
}
