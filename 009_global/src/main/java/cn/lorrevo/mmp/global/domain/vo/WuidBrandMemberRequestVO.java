/*
 * Request holding a wuid on top of the paging or query fields it inherits from BaseQuery.
 */
package cn.lorrevo.mmp.global.domain.vo;

import cn.lorrevo.mmp.global.domain.query.BaseQuery;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

import javax.validation.constraints.Min;
import javax.validation.constraints.NotNull;

@Setter
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ToString
public class WuidBrandMemberRequestVO extends  BaseQuery{

    /**
     * When validated, null, zero and negative values are rejected.
     */
    @Getter
    @NotNull
    @Min(value = 1 , message = "wuid必须大于0")
    private Long wuid;
}
