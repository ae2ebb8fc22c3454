/*
 * Holds admin member search filters on top of BaseQuery's fields; its Lombok setters return this,
 * so calls can be chained.
 */
package cn.lorrevo.mmp.common.base.domain.vo.admin;

import cn.lorrevo.mmp.common.base.domain.BaseQuery;
import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class MemberInfoRequestVO extends BaseQuery {

    private Long memberId;

    private String mobileNo;

    private Long wuid;

    private Integer memberType;

}
