package cn.lorrevo.mmp.common.base.mapper;

import cn.lorrevo.mmp.common.base.domain.entity.OrderItem;
import cn.lorrevo.mmp.common.mapper.BatchInsertMapper;
import cn.lorrevo.mmp.common.mapper.IBaseMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 订单商品表 Mapper接口
 *
 */
@Mapper
public interface OrderItemMapper extends IBaseMapper<OrderItem>, BatchInsertMapper<OrderItem> {

}
