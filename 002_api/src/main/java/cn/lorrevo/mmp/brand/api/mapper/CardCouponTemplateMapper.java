/*
 * Supplies CardCouponTemplate data access entirely through IBaseMapper, typed to that entity, with
 * no added statements.
 */
package cn.lorrevo.mmp.brand.api.mapper;

import cn.lorrevo.mmp.brand.api.domain.entity.CardCouponTemplate;

import com.pcgroup.framework.data.mapper.IBaseMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CardCouponTemplateMapper extends IBaseMapper<CardCouponTemplate>{

}
