/*
 * Role query request that extends BaseQuery with a role ID, a brand ID and a role name.
 */
package cn.lorrevo.mmp.global.domain.vo;

import cn.lorrevo.mmp.global.domain.query.BaseQuery;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class ApiRoleRequestVO extends BaseQuery {

    private Integer apiRoleId;
    private Integer brandId;
    private String  apiRoleName;
}
