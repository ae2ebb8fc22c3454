/*
 * Response item for one activity linked to a benefit template, with its type and date range.
 */
package cn.lorrevo.mmp.common.base.domain.vo.admin;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

import java.util.Date;

/**
 * @description 权益模板关联活动返回结果VO
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Accessors(chain = true)
public class BenefitTemplateActivityResponseVO {

    /**
     * The all-args constructor takes fields in this order, so reordering them breaks positional
     * callers.
     */
    private Integer benefitTemplateActivityId;
    
    private Integer activityId;

    private String activityName;

    private Integer activityType;

    private Date startDate;

    private Date endDate;
}
