/*
 * MyBatis mapper for BenefitOrderRel entities, adding nothing to IBaseMapper.
 */
package cn.lorrevo.mmp.common.base.mapper;

import cn.lorrevo.mmp.common.base.domain.entity.BenefitOrderRel;
import cn.lorrevo.mmp.common.mapper.IBaseMapper;

public interface BenefitOrderRelMapper extends IBaseMapper<BenefitOrderRel> {
}
