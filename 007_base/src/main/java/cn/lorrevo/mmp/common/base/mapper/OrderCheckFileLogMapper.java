/*
 * MyBatis mapper for the mmp_order_check_file_log table that adds one query to the shared base
 * mapper: which of a given set of file names are already stored.
 */
package cn.lorrevo.mmp.common.base.mapper;

import cn.lorrevo.mmp.common.base.domain.entity.OrderCheckFileLog;
import cn.lorrevo.mmp.common.mapper.IBaseMapper;

import java.util.Collection;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * 订单对账文件表 Mapper接口
 *
 */
@Mapper
public interface OrderCheckFileLogMapper extends IBaseMapper<OrderCheckFileLog> {

    /**
     * The foreach expands fileNames into a bound IN list, and only names found in the table come
     * back. Callers must pass a non-empty collection, because with no items nothing follows "in".
     * Repeated input names do not repeat rows.
     */
    @Select({
            "<script>",
            "select file_name from mmp_order_check_file_log where file_name in ",
            "<foreach collection='fileNames' item='fileName' open='(' separator=',' close=')'>",
            "#{fileName}",
            "</foreach>",
            "</script>"
    })
    List<String> listExistFileName(@Param("fileNames") Collection<String> fileNames);
}
