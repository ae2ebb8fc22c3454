package cn.lorrevo.mmp.common.base.domain.vo.admin;

import cn.lorrevo.mmp.common.base.domain.BaseQuery;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * 功能描述: 权益模板搜索请求对象
 *
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class CardBenefitTemplateRequestVO extends BaseQuery {
    /**
     * 卡模板名称
     */
    private String cardTemplateName;
    /**
     * 权益模板名称名
     */
    private String benefitTemplateName;
    /**
     * 状态
     */
    private Integer status;
}
