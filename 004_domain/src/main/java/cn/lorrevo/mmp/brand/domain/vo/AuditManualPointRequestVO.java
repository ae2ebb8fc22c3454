package cn.lorrevo.mmp.brand.domain.vo;

import cn.lorrevo.mmp.brand.domain.query.BaseQuery;


import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * Filter for manual point audits with paging from BaseQuery; null fields are left out of the filter.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@Accessors(chain = true)
public class AuditManualPointRequestVO extends BaseQuery {
    /**
     * createBy is an Integer here, not a String as in most of the other filters.
     */
    private Integer auditId;
    private String cardNo;
    private Integer status;
    private Integer createBy;
}
