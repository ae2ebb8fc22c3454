/*
 * MyBatis mapper for BenefitTemplateActivity links, adding a query that returns only the activity
 * ids of one benefit template.
 */
package cn.lorrevo.mmp.common.base.mapper;

import cn.lorrevo.mmp.common.base.domain.entity.BenefitTemplateActivity;
import cn.lorrevo.mmp.common.mapper.IBaseMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

public interface BenefitTemplateActivityMapper extends IBaseMapper<BenefitTemplateActivity> {
    /**
     * Only activity_id is read, so each row maps straight to an Integer; duplicate link rows give
     * duplicate ids.
     */
    @Select("SELECT activity_id FROM mmp_benefit_template_activity WHERE benefit_template_id = #{benefitTemplateId}")
    List<Integer> listActivityIds(@Param("benefitTemplateId") Integer benefitTemplateId);
}
