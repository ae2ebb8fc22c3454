package cn.lorrevo.mmp.common.base.mapper;

import cn.lorrevo.mmp.common.base.domain.entity.Store;
import cn.lorrevo.mmp.common.mapper.IBaseMapper;

import java.util.Collection;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * 门店信息接口
 *
 */
@Mapper
public interface StoreMapper extends IBaseMapper<Store> {

    /**
     * 查询store_id中已存在的内容
     *
     * @param storeIds storeIds
     * @return List<String>
     */
    @Select({
            "<script>",
            "select store_id from mmp_store where store_id in ",
            "<foreach collection='storeIds' item='storeId' open='(' separator=',' close=')'>",
            "#{storeId}",
            "</foreach>",
            "</script>"
    })
    List<String> listExistStoreId(@Param("storeIds") Collection<String> storeIds);
}
