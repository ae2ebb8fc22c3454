/*
 * Stand-in for the outside framework com.pcgroup.framework, which no registry serves:
 * only the members this project calls.
 */
package com.pcgroup.framework.data.mapper;

import tk.mybatis.mapper.common.Mapper;

public interface IBaseMapper<T> extends Mapper<T> {
}
