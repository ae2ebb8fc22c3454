package cn.lorrevo.mmp.brand.domain.vo;

import cn.lorrevo.mmp.brand.domain.query.BaseQuery;


import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * Filter for the member list with paging from BaseQuery; null fields are left out of the filter.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@Accessors(chain = true)
public class MemberInfoRequestVO extends BaseQuery {
    private Long memberId;
    private String mobileNo;
    /**
     * A Long, matching MemberInfo.wuid.
     */
    private Long wuid;
    private Integer memberType;
}
