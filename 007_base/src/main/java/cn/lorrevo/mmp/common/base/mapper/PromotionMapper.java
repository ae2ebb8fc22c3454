package cn.lorrevo.mmp.common.base.mapper;

import cn.lorrevo.mmp.common.base.domain.entity.Promotion;
import cn.lorrevo.mmp.common.mapper.IBaseMapper;

import java.util.Collection;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * 营销策略 Mapper接口
 *
 */
@Mapper
public interface PromotionMapper extends IBaseMapper<Promotion> {

    /**
     * 查询已存在的promotionId
     *
     * @param promotionIds promotionIds
     * @return List<String>
     */
    @Select({
            "<script>",
            "select promotion_id from mmp_promotion where promotion_id in ",
            "<foreach collection='promotionIds' item='promotionId' open='(' separator=',' close=')'>",
            "#{promotionId}",
            "</foreach>",
            "</script>"
    })
    List<String> listExistPromotionId(@Param("promotionIds") Collection<String> promotionIds);
}
