package cn.lorrevo.mmp.common.base.mapper;

import cn.lorrevo.mmp.common.base.domain.entity.CardBenefitTemplateSegment;
import cn.lorrevo.mmp.common.mapper.IBaseMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * @description 权益模板等级关联表 Mapper 接口
 */
public interface CardBenefitTemplateSegmentMapper extends IBaseMapper<CardBenefitTemplateSegment> {

    /**
     *  根据权益id查询权益模板与等级关联的记录。
     *
     * @param cardBenefitTemplateId  权益id
     * @return java.util.List<cn.lorrevo.mmp.common.base.domain.entity.CardBenefitTemplateSegment>
     */
    @Select("SELECT * FROM mmp_card_benefit_template_segment WHERE card_benefit_template_id = #{cardBenefitTemplateId}")
    List<CardBenefitTemplateSegment> listByCardBenefitTemplateId( @Param("cardBenefitTemplateId") Integer cardBenefitTemplateId );

}
