package cn.lorrevo.mmp.common.base.domain.vo.admin;

import java.util.List;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 *
 * 功能描述:添加权益模板活动请求对象
 *
 */
@Data
@Accessors(chain = true)
public class CardBenefitTemplateAddActivityRequestVO {
    /**
     * cardBenefitTemplateId
     */
    private Integer cardBenefitTemplateId;
    /**
     * activityIds
     */
    private List<Integer> activityIds;
    /**
     * createBy
     */
    private String createBy;
}
