package cn.lorrevo.mmp.common.base.mapper;

import cn.lorrevo.mmp.common.base.domain.entity.OrderItemPromotion;
import cn.lorrevo.mmp.common.mapper.BatchInsertMapper;
import cn.lorrevo.mmp.common.mapper.IBaseMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 订单商品级别营销优惠表 Mapper接口
 *
 */
@Mapper
public interface OrderItemPromotionMapper extends IBaseMapper<OrderItemPromotion>, BatchInsertMapper<OrderItemPromotion> {

}
