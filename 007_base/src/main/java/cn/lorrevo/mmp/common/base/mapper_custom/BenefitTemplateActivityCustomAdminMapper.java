package cn.lorrevo.mmp.common.base.mapper_custom;

import cn.lorrevo.mmp.common.base.domain.vo.admin.BenefitTemplateActivityResponseVO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 产品-活动关联表 Mapper接口
 *
 */
@Mapper
public interface BenefitTemplateActivityCustomAdminMapper {

    /**
     * 列表
     *
     * @param benefitTemplateId 产品ID
     * @return 产品-活动关联表
     */
    List<BenefitTemplateActivityResponseVO> listByBenefitTemplateId(@Param("benefitTemplateId") Integer benefitTemplateId);

}
