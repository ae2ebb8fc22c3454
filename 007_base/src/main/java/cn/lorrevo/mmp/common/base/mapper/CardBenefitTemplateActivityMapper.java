package cn.lorrevo.mmp.common.base.mapper;

import cn.lorrevo.mmp.common.base.domain.entity.CardBenefitTemplateActivity;
import cn.lorrevo.mmp.common.mapper.IBaseMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * @description 权益模板活动关联表 Mapper 接口
 */
public interface CardBenefitTemplateActivityMapper extends IBaseMapper<CardBenefitTemplateActivity> {

    /**
     * 查询模板下的活动id列表。
     *
     * @param benefitTemplateId 权益id
     * @return java.util.List<java.lang.Integer>
     */
    @Select("SELECT activity_id FROM mmp_card_benefit_template_activity WHERE card_benefit_template_id = #{cardBenefitTemplateId}")
    List<Integer> listActivityIds(@Param("cardBenefitTemplateId") Integer benefitTemplateId);
}
