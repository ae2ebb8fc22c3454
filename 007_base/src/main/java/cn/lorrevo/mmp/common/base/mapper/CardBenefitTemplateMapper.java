package cn.lorrevo.mmp.common.base.mapper;

import cn.lorrevo.mmp.common.base.domain.entity.CardBenefitTemplate;
import cn.lorrevo.mmp.common.mapper.IBaseMapper;

/**
 * @description 卡绑权益模板 Mapper 接口
 */
public interface CardBenefitTemplateMapper extends IBaseMapper<CardBenefitTemplate> {
}
