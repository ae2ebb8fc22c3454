/*
 * Carries one audit task back to a caller: what object was submitted, who submitted it and when,
 * who audited it and when, the status code, any rejection reason, and whether the caller may audit
 * it. Lombok generates getters, chaining setters, equals, hashCode and toString from every field.
 * Jackson writes objectId as a JSON string, so JavaScript clients keep ids above 2^53 exact.
 */
package cn.lorrevo.mmp.common.base.domain.vo.admin;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

import java.util.Date;

@Data
@Setter
@Getter
@Accessors(chain = true)
@EqualsAndHashCode
@ToString
public class AuditTaskResponseVO {
    
    /**
     * 审核单号
     */
    private Integer auditId;
    
    /**
     * 对象id
     */
    @JsonSerialize(using = ToStringSerializer.class)
    private Long objectId;
    
    /**
     * 审核类型,1=权益订单审核
     */
    private Integer auditType;
    
    /**
     * 提交人
     */
    private String commitBy;
    
    /**
     * 提交时间
     */
    private Date commitAt;
    
    /**
     * 审批人，业务侧填写
     */
    private String auditBy;
    
    /**
     * 审批时间，业务侧填写
     */
    private Date auditAt;
    
    /**
     * 任务状态,0=待提交,1=待审核,2=审核通过,3=审核不通过
     */
    private Integer status;
    
    /**
     * 驳回原因
     */
    private String rejectReason;

    /**
     * 业务权限
     */
    private Boolean isAuditable;

}
