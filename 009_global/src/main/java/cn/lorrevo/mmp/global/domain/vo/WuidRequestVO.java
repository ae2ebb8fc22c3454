/*
 * Request holding an optional wuid and mobile number on top of BaseQuery's fields.
 */
package cn.lorrevo.mmp.global.domain.vo;

import cn.lorrevo.mmp.global.domain.query.BaseQuery;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

import javax.validation.constraints.Min;

@Setter
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ToString
public class WuidRequestVO extends  BaseQuery{

    /**
     * Zero passes the check and null is also accepted, since there is no NotNull constraint.
     */
    @Getter
    @Min(value = 0 ,  message = "全局会员ID不能小于0")
    private Long wuid;

    @Getter
    private String mobileNumber;
}
