package cn.lorrevo.mmp.common.base.domain.vo.admin;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * <p>@Description: 基础申请对象</p>
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode
@ToString
public class AuditTaskSaveRequestVO {
    
    /**
     * 对象id
     */
    private Long objectId;
    
    /**
     * 提交人
     */
    private String commitBy;

    /**
     * 审批人，业务侧填写
     */
    private String auditBy;
    
    /**
     * 备注
     */
    private String remark;

}
