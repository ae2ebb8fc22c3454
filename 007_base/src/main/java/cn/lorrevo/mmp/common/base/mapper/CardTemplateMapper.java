package cn.lorrevo.mmp.common.base.mapper;

import cn.lorrevo.mmp.common.base.domain.entity.CardTemplate;
import cn.lorrevo.mmp.common.mapper.IBaseMapper;

/**
 * @description 会员卡模版表 Mapper 接口
 */
public interface CardTemplateMapper extends IBaseMapper<CardTemplate> {
}
