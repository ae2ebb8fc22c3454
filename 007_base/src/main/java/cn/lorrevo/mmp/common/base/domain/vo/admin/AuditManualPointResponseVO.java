/*
 * Holds one audit record's card, store, operation, status, execution result and submit/audit
 * details for output; Lombok generates accessors, equals, hashCode and toString.
 */
package cn.lorrevo.mmp.common.base.domain.vo.admin;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

import java.util.Date;

@Data
@Accessors(chain = true)
@AllArgsConstructor
@NoArgsConstructor
public class AuditManualPointResponseVO {

    /**
     * The all-arguments constructor takes fields in this declaration order, so reordering them
     * changes its signature.
     */
    private Integer auditId;

    private Long cardNo;

    private String storeId;

    private Integer operateType;

    private Integer operateValue;

    private String operateReason;

    private Integer status;

    private Integer executeStatus;

    /**
     * Lombok keeps the underscore, producing getExecute_message and setExecute_message.
     */
    private String execute_message;

    private String objectId;

    private String commitBy;

    private Date commitAt;

    private String auditBy;

    private Date auditAt;

}
