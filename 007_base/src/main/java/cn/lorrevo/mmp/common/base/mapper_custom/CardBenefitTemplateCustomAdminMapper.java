package cn.lorrevo.mmp.common.base.mapper_custom;

import cn.lorrevo.mmp.common.base.domain.vo.admin.CardBenefitTemplateResponseVO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 卡产品表 Mapper接口
 *
 */
@Mapper
public interface CardBenefitTemplateCustomAdminMapper {

    /**
     * 分页查询
     *
     * @param params 入参
     * @return List<CardBenefitTemplateResponseVO>
     */
    List<CardBenefitTemplateResponseVO> list(@Param("params") Map<String, Object> params);

}
