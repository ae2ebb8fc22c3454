/*
 * Carries the inputs for a save request; Lombok generates accessors, and setters return this for
 * chaining.
 */
package cn.lorrevo.mmp.common.base.domain.vo.admin;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class AuditManualPointSaveRequestVO {

    private Long cardNo;

    private String storeId;

    private Integer operateType;

    private Integer operateValue;

    private String operateReason;

    private String auditBy;

    private String commitBy;

}
