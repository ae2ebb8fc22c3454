package cn.lorrevo.mmp.common.base.mapper;

import cn.lorrevo.mmp.common.base.domain.entity.OrderPayment;
import cn.lorrevo.mmp.common.mapper.BatchInsertMapper;
import cn.lorrevo.mmp.common.mapper.IBaseMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 订单支付表 Mapper接口
 *
 */
@Mapper
public interface OrderPaymentMapper extends IBaseMapper<OrderPayment>, BatchInsertMapper<OrderPayment> {

}
