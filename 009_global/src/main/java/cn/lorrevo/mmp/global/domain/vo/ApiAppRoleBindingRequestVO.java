package cn.lorrevo.mmp.global.domain.vo;

import javax.validation.constraints.Min;
import javax.validation.constraints.NotNull;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Binds a set of API roles to one channel app, recording who created the binding.
 */
@Data
@Accessors(chain = true)
public class ApiAppRoleBindingRequestVO {

    @Min(1)
    private Integer[] apiRoleIds;

    /**
     * Null values for this field are rejected when the request is validated.
     */
    @NotNull
    private Integer channelAppId;

    @NotNull
    private Integer createBy;
}
