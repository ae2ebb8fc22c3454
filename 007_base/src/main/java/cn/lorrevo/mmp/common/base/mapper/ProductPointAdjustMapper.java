package cn.lorrevo.mmp.common.base.mapper;

import cn.lorrevo.mmp.common.base.domain.entity.ProductPointAdjust;
import cn.lorrevo.mmp.common.mapper.IBaseMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 商品设置调整倍率记录表 Mapper接口
 *
 */
@Mapper
public interface ProductPointAdjustMapper extends IBaseMapper<ProductPointAdjust> {


}
