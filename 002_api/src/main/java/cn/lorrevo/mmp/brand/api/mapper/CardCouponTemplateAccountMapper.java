/*
 * Reads and writes CardCouponTemplateAccount rows through the inherited IBaseMapper methods; the
 * empty body adds no custom queries.
 */
package cn.lorrevo.mmp.brand.api.mapper;

import cn.lorrevo.mmp.brand.api.domain.entity.CardCouponTemplateAccount;

import com.pcgroup.framework.data.mapper.IBaseMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CardCouponTemplateAccountMapper extends IBaseMapper<CardCouponTemplateAccount>{

}
