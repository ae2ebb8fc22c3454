/*
 * Stand-in for the outside framework com.pcgroup.framework, which no registry serves:
 * only the members this project calls.
 */
package com.pcgroup.framework.data.service;

import com.pcgroup.framework.data.mapper.IBaseMapper;

import java.util.List;

import org.apache.ibatis.session.RowBounds;
import org.springframework.beans.factory.annotation.Autowired;

public abstract class BaseService<T, M extends IBaseMapper<T>> {

    @Autowired
    protected M mapper;

    public T selectOne(T record) {
        return mapper.selectOne(record);
    }

    public int selectCount(T record) {
        return mapper.selectCount(record);
    }

    public List<T> selectByRowBounds(T record, RowBounds rowBounds) {
        return mapper.selectByRowBounds(record, rowBounds);
    }
}
