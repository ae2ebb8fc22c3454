/*
 * Criteria for querying audit tasks by audit id, audit type, submitting user and status, on top of
 * the inherited BaseQuery fields; Lombok adds chained accessors.
 */
package cn.lorrevo.mmp.brand.domain.vo;

import cn.lorrevo.mmp.brand.domain.query.BaseQuery;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class AuditTaskRequestVO extends BaseQuery {


    /**
     * 审核ID
     */
    private Integer auditId;

    /**
     * 审核类型
     */
    private Integer auditType;

    /**
     * 提交人用户ID
     */
    private Integer commitBy;

    /**
     * 状态
     */
    private Integer status;
}
