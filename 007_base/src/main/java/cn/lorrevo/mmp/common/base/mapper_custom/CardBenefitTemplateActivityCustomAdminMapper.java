package cn.lorrevo.mmp.common.base.mapper_custom;

import cn.lorrevo.mmp.common.base.domain.vo.admin.CardBenefitTemplateActivityResponseVO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 卡产品-活动关联表 Mapper接口
 *
 */
@Mapper
public interface CardBenefitTemplateActivityCustomAdminMapper {

    /**
     * 列表
     *
     * @param cardBenefitTemplateId 卡产品ID
     * @return 卡产品-活动关联表
     */
    List<CardBenefitTemplateActivityResponseVO> listByCardBenefitTemplateId(@Param("cardBenefitTemplateId") Integer cardBenefitTemplateId);

}
