/*
 * Describes one activity linked to a card benefit template, with its activity id, name, type, and
 * start and end dates, as a Lombok data class with chainable setters.
 */
package cn.lorrevo.mmp.common.base.domain.vo.admin;

import lombok.Data;
import lombok.experimental.Accessors;

import java.util.Date;

@Data
@Accessors(chain = true)
public class CardBenefitTemplateActivityResponseVO {

    private Integer cardBenefitTemplateActivityId;

    private Integer activityId;

    private String activityName;

    private Integer activityType;

    private Date startDate;

    private Date endDate;

    /**
     * Arguments are assigned in field declaration order, and several of them share a type, so
     * swapped Integer or Date arguments still compile.
     */
    public CardBenefitTemplateActivityResponseVO(Integer cardBenefitTemplateActivityId,
                                                 Integer activityId,
                                                 String activityName,
                                                 Integer activityType,
                                                 Date startDate,
                                                 Date endDate) {
        this.cardBenefitTemplateActivityId = cardBenefitTemplateActivityId;
        this.activityId = activityId;
        this.activityName = activityName;
        this.activityType = activityType;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    /**
     * Declared explicitly because the six-argument constructor removes Java's default one, and
     * tools such as Jackson need an empty instance to fill.
     */
    public CardBenefitTemplateActivityResponseVO() {
    }
}
