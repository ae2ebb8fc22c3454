package cn.lorrevo.mmp.common.base.domain.vo.admin;

import java.util.List;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 *
 * 功能描述:删除权益模板活动请求对象
 *
 */
@Data
@Accessors(chain = true)
public class CardBenefitTemplateDeleteActivityRequestVO {
    /**
     * cardBenefitTemplateId
     */
    private Integer cardBenefitTemplateId;
    /**
     * activityIds
     */
    private List<Integer> activityIds;
}
