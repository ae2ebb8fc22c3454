/*
 * Adds batchInsert, which delegates to tk.mybatis insertList and returns its int row count.
 */
package cn.lorrevo.mmp.common.mapper;

import java.util.List;

import tk.mybatis.mapper.additional.insert.InsertListMapper;

/**
 * 批量插入
 */
public interface BatchInsertMapper<T> extends InsertListMapper<T> {

    default int batchInsert(List<? extends T> list) {
        return insertList(list);
    }
}
