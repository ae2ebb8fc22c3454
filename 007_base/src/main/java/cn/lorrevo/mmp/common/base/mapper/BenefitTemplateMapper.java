/*
 * MyBatis mapper for BenefitTemplate entities, adding nothing to IBaseMapper.
 */
package cn.lorrevo.mmp.common.base.mapper;

import cn.lorrevo.mmp.common.base.domain.entity.BenefitTemplate;
import cn.lorrevo.mmp.common.mapper.IBaseMapper;

public interface BenefitTemplateMapper extends IBaseMapper<BenefitTemplate> {
}
