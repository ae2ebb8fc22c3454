package cn.lorrevo.mmp.common.mapper;

import tk.mybatis.mapper.common.Mapper;

/**
 * 通用 Mapper 基础接口
 */
public interface IBaseMapper<T> extends Mapper<T> {
}
