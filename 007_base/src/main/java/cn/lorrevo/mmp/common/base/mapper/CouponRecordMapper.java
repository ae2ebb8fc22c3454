package cn.lorrevo.mmp.common.base.mapper;

import cn.lorrevo.mmp.common.base.domain.entity.CouponRecord;
import cn.lorrevo.mmp.common.mapper.BatchInsertMapper;
import cn.lorrevo.mmp.common.mapper.IBaseMapper;

/**
 * 优惠券发券记录mapper层接口。
 */
public interface CouponRecordMapper extends IBaseMapper<CouponRecord>, BatchInsertMapper<CouponRecord> {
}
