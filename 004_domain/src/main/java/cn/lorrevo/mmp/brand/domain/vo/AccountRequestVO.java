package cn.lorrevo.mmp.brand.domain.vo;

import cn.lorrevo.mmp.brand.domain.query.BaseQuery;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * Filter for accounts with paging from BaseQuery; null fields are left out of the filter.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@Accessors(chain = true)
public class AccountRequestVO extends BaseQuery {
    /**
     * callSuper = true on this class makes page and limit part of equals and hashCode.
     */
    private Integer brandAccountId;
    private Integer brandId;
    private String accountId;
    private Integer accountValue;
    private Integer status;
    private Date beginDate;
    private Date endDate;
    private String remark;
    private Date createAt;
    private String createBy;
    private Date updateAt;
    private String updateBy;
}
