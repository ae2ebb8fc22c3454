/*
 * Holds the query input naming one card benefit template id alongside BaseQuery's fields. Its
 * equals and hashCode skip the inherited fields.
 */
package cn.lorrevo.mmp.common.base.domain.vo.admin;

import cn.lorrevo.mmp.common.base.domain.BaseQuery;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

@EqualsAndHashCode(callSuper = false)
@Data
@Accessors(chain = true)
public class CardBenefitTemplateActivityRequestVO extends BaseQuery {

    private Integer cardBenefitTemplateId;

}
