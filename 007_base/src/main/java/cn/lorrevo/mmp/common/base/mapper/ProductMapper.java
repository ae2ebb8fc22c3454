package cn.lorrevo.mmp.common.base.mapper;

import cn.lorrevo.mmp.common.base.domain.entity.Product;
import cn.lorrevo.mmp.common.mapper.IBaseMapper;

import java.util.Collection;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * 商品 Mapper接口
 *
 */
@Mapper
public interface ProductMapper extends IBaseMapper<Product> {

    /**
     * 查询已存在的productSku
     *
     * @param productSkus productSkus
     * @return List<String>
     */
    @Select({
            "<script>",
            "select product_sku from mmp_product where product_sku in ",
            "<foreach collection='productSkus' item='productSku' open='(' separator=',' close=')'>",
            "#{productSku}",
            "</foreach>",
            "</script>"
    })
    List<String> listExistProductSku(@Param("productSkus") Collection<String> productSkus);

}
