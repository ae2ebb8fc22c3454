/*
 * Resource query request that extends BaseQuery with a name and a numeric type.
 */
package cn.lorrevo.mmp.global.domain.vo;

import cn.lorrevo.mmp.global.domain.query.BaseQuery;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class ApiResourceRequestVO extends BaseQuery {

    private String  resourceName;

    private Integer resourceType;
}
