package cn.lorrevo.mmp.common.base.mapper;

import cn.lorrevo.mmp.common.base.domain.entity.CardBenefitTemplateAccount;
import cn.lorrevo.mmp.common.mapper.IBaseMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * @description 权益模板账户关联表 Mapper 接口
 */
public interface CardBenefitTemplateAccountMapper extends IBaseMapper<CardBenefitTemplateAccount> {

    /**
     * 根据权益模板id查询相关权益模板账户关联信息.
     *
     * @param cardBenefitTemplateId 权益模板
     * @return java.util.List<cn.lorrevo.mmp.common.base.domain.entity.CardBenefitTemplateAccount>
     */
    @Select("SELECT * FROM mmp_card_benefit_template_account WHERE card_benefit_template_id = #{cardBenefitTemplateId}")
    List<CardBenefitTemplateAccount> listByCardBenefitTemplateId(@Param("cardBenefitTemplateId") Integer cardBenefitTemplateId);

}
