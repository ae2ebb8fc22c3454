/*
 * Holds the input for creating an audit task, with no audit ID, status or approval fields.
 */
package cn.lorrevo.mmp.brand.domain.vo;

import lombok.Data;
import lombok.experimental.Accessors;

import java.util.Date;

/**
 * Setters return this, allowing chained field assignment.
 */
@Accessors(chain = true)
@Data
public class AuditTaskSaveRequestVO {

    /**
     * 审核类型
     */
    private Integer auditType;

    /**
     * 对象ID
     */
    private Long objectId;

    /**
     * 提交审核人ID
     */
    private Integer commitBy;

    /**
     * 提交时间
     */
    private Date commitTime;

    /**
     * 备注
     */
    private String remark;
}
