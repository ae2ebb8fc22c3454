/*
 * Maps one row of mmp_audit_task to a mutable bean for tk.mybatis mappers, with Lombok-generated
 * accessors, chainable setters, equals, hashCode, toString and constructors. auditId is left to
 * the database: useGeneratedKeys makes MyBatis copy the generated key back into the field after
 * insert.
 */
package cn.lorrevo.mmp.brand.domain.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Table;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;
import tk.mybatis.mapper.annotation.KeySql;

/**
 * 审批任务管理表
 */
@Data
@Accessors(chain = true)
@NoArgsConstructor
@AllArgsConstructor
@Table(name = "mmp_audit_task")
public class AuditTask implements Serializable {
    /**
     * Kept fixed so serialized tasks stay compatible across recompiles.
     */
    private static final long serialVersionUID = 1L;
    /**
    * id
    */
    @Id
    @KeySql(useGeneratedKeys = true)
    private Integer auditId;
    /**
    * 审批类型
    */
    private Integer auditType;
    /**
    * 对象id
    */
    private Long objectId;
    /**
    * 提交人
    */
    private Integer commitBy;
    /**
    * 提交时间
    */
    private Date commitTime;
    /**
    * 审批人
    */
    private Integer auditBy;
    /**
    * 审批通过时间
    */
    private Date auditTime;
    /**
    * 拒绝理由
    */
    private String rejectReason;
    /**
    * 状态
    */
    private Integer status;
    /**
    * 备注
    */
    private String remark;

}
