/*
 * Maps CardCouponTemplateSegment entities to storage using only IBaseMapper's generic operations,
 * and MyBatis registers it through @Mapper.
 */
package cn.lorrevo.mmp.brand.api.mapper;

import cn.lorrevo.mmp.brand.api.domain.entity.CardCouponTemplateSegment;

import com.pcgroup.framework.data.mapper.IBaseMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CardCouponTemplateSegmentMapper extends IBaseMapper<CardCouponTemplateSegment>{

}
