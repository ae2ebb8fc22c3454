/*
 * Carries one audit task back to callers as a plain data holder; Lombok generates getters,
 * setters, equals, hashCode and toString, and Jackson writes both timestamps as text in the
 * yyyy-MM-dd HH:mm:ss pattern.
 */
package cn.lorrevo.mmp.brand.domain.vo;

import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.Data;
import lombok.experimental.Accessors;

import java.util.Date;

/**
 * Chained accessors make each setter return this, so several fields can be set in one expression.
 */
@Accessors(chain = true)
@Data
public class AuditTaskResponseVO {

    /**
     * 审核ID
     */
    private Integer auditId;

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
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date commitTime;

    /**
     * 审批人
     */
    private Integer auditBy;

    /**
     * 审批时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date auditTime;

    /**
     * 失败原因
     */
    private String rejectReason;

    /**
     * 审核状态
     */
    private Integer status;

    /**
     * 备注
     */
    private String remark;
}
