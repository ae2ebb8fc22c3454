package cn.lorrevo.mmp.common.base.mapper;

import cn.lorrevo.mmp.common.base.domain.entity.OpenCardOrderinfo;
import cn.lorrevo.mmp.common.mapper.IBaseMapper;

/**
 * @description 开卡订单信息表
 */
public interface OpenCardOrderinfoMapper extends IBaseMapper<OpenCardOrderinfo> {

}
