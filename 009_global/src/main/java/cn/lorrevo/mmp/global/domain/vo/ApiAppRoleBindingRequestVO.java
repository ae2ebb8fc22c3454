/*
 * Request binding one or more API roles to a channel app, with Bean Validation constraints.
 */
package cn.lorrevo.mmp.global.domain.vo;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class ApiAppRoleBindingRequestVO {

    @NotNull
    @Size(min = 1)
    private Integer[] apiRoleIds;

    @NotNull
    private Integer channelAppId;

    @NotNull
    private Integer createBy;
}
