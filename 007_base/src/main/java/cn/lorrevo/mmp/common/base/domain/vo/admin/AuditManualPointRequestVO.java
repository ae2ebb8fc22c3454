/*
 * Holds the filters for an admin query on manual point audits, alongside whatever query fields
 * BaseQuery supplies.
 */
package cn.lorrevo.mmp.common.base.domain.vo.admin;

import cn.lorrevo.mmp.common.base.domain.BaseQuery;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Setters return this because of chain = true, so several filters can be set in one chained
 * expression.
 */
@Data
@Accessors(chain = true)
public class AuditManualPointRequestVO extends BaseQuery {

    /**
     * 审核id
     */
    private Integer auditId;

    /**
     * 会员卡号
     */
    private String cardNo;

    /**
     * 执行状态
     */
    private Integer executeStatus;

    /**
     * 提交人
     */
    private String commitBy;

    /**
     * 审核人
     */
    private String auditBy;

    /**
     * 状态
     */
    private Integer status;
}
