package cn.lorrevo.mmp.common.base.mapper;

import cn.lorrevo.mmp.common.base.domain.entity.DictItem;
import cn.lorrevo.mmp.common.mapper.IBaseMapper;

/**
 * @description 字典项表 Mapper 接口
 */
public interface DictItemMapper extends IBaseMapper<DictItem> {
}
