package cn.lorrevo.mmp.common.base.mapper;

import cn.lorrevo.mmp.common.base.domain.entity.OpenCardRel;
import cn.lorrevo.mmp.common.mapper.IBaseMapper;

/**
 * @description 开卡条件表
 */
public interface OpenCardRelMapper extends IBaseMapper<OpenCardRel> {

}
