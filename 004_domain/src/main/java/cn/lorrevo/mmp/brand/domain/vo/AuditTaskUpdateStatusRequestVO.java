/*
 * Holds the input for changing one audit task's status, naming the task by audit ID and recording
 * who acted and when.
 */
package cn.lorrevo.mmp.brand.domain.vo;

import lombok.Data;
import lombok.experimental.Accessors;

import java.util.Date;

@Accessors(chain = true)
@Data
public class AuditTaskUpdateStatusRequestVO {

    /** 审核ID */
    private Integer auditId;

    /** 审核状态 */
    private Integer status;

    /** 失败原因 */
    private String rejectReason;

    /** 审核人*/
    private Integer optBy;

    /** 审核时间*/
    private Date optTime;

}
