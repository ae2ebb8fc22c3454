/*
 * Request to unlink a list of activities from one benefit template; setters chain by returning
 * this.
 */
package cn.lorrevo.mmp.common.base.domain.vo.admin;

import lombok.Data;
import lombok.experimental.Accessors;

import java.util.List;

@Data
@Accessors(chain = true)
public class BenefitTemplateDeleteActivityRequestVO {

    private Integer benefitTemplateId;

    private List<Integer> activityIds;
    
}
