/*
 * MyBatis mapper for BenefitTemplateAccount entities, adding a query for all account rows of one
 * benefit template.
 */
package cn.lorrevo.mmp.common.base.mapper;

import cn.lorrevo.mmp.common.base.domain.entity.BenefitTemplateAccount;
import cn.lorrevo.mmp.common.mapper.IBaseMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

public interface BenefitTemplateAccountMapper extends IBaseMapper<BenefitTemplateAccount> {
    /**
     * The template id is bound as a statement parameter; a template with no accounts yields an
     * empty list.
     */
    @Select("SELECT * FROM mmp_benefit_template_account WHERE benefit_template_id = #{benefitTemplateId}")
    List<BenefitTemplateAccount> listByBenefitTemplateId(@Param("benefitTemplateId") Integer benefitTemplateId);
}
