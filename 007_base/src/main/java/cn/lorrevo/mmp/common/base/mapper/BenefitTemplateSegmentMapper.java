/*
 * MyBatis mapper for BenefitTemplateSegment entities, adding a query for all segment rows of one
 * benefit template.
 */
package cn.lorrevo.mmp.common.base.mapper;

import cn.lorrevo.mmp.common.base.domain.entity.BenefitTemplateSegment;
import cn.lorrevo.mmp.common.mapper.IBaseMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

public interface BenefitTemplateSegmentMapper extends IBaseMapper<BenefitTemplateSegment> {

    /**
     * The template id is bound as a statement parameter; a template with no segments yields an
     * empty list.
     */
    @Select("SELECT * FROM mmp_benefit_template_segment WHERE benefit_template_id = #{benefitTemplateId}")
    List<BenefitTemplateSegment> listByBenefitTemplateId(@Param("benefitTemplateId") Integer benefitTemplateId);
}
