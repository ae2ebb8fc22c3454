package cn.lorrevo.mmp.common.base.mapper;

import cn.lorrevo.mmp.common.base.domain.entity.OrderCheckErrorLog;
import cn.lorrevo.mmp.common.mapper.IBaseMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * wms订单金额订单信息表计数异常日志
 */
@Mapper
public interface OrderCheckErrorLogMapper extends IBaseMapper<OrderCheckErrorLog> {
}
