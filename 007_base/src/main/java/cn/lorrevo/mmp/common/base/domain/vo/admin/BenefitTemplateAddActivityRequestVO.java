/*
 * Request to link a list of activities to one benefit template, recording who created the links.
 */
package cn.lorrevo.mmp.common.base.domain.vo.admin;

import lombok.Data;
import lombok.experimental.Accessors;

import java.util.List;

@Data
@Accessors(chain = true)
public class BenefitTemplateAddActivityRequestVO {

    private Integer benefitTemplateId;

    private List<Integer> activityIds;

    private String createBy;

}
