/*
 * MyBatis mapper for BenefitOrderinfo entities, adding nothing to IBaseMapper.
 */
package cn.lorrevo.mmp.common.base.mapper;

import cn.lorrevo.mmp.common.base.domain.entity.BenefitOrderinfo;
import cn.lorrevo.mmp.common.mapper.IBaseMapper;

public interface BenefitOrderinfoMapper extends IBaseMapper<BenefitOrderinfo> {
}
