/*
 * Adds audit id, type, submitter and status criteria to the inherited BaseQuery fields.
 */
package cn.lorrevo.mmp.common.base.domain.vo.admin;

import cn.lorrevo.mmp.common.base.domain.BaseQuery;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class AuditTaskRequestVO extends BaseQuery {
    private Integer auditId;
    private Integer auditType;
    private String commitBy;
    private Integer status;
}
