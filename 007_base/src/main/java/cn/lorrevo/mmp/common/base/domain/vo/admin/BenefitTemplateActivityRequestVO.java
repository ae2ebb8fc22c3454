/*
 * Query request naming one benefit template, extending BaseQuery.
 */
package cn.lorrevo.mmp.common.base.domain.vo.admin;

import cn.lorrevo.mmp.common.base.domain.BaseQuery;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * Equality ignores inherited BaseQuery fields and compares only benefitTemplateId.
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class BenefitTemplateActivityRequestVO extends BaseQuery {

    private Integer benefitTemplateId;
}
