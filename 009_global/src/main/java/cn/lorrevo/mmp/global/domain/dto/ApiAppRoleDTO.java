/*
 * Carries a channel app id, an API role name and creator details. Lombok adds getters, setters
 * that return this for chaining, and a constructor taking all four fields in declaration order.
 */
package cn.lorrevo.mmp.global.domain.dto;

import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
@AllArgsConstructor
public class ApiAppRoleDTO {
    private Integer channelAppId;
    private String apiRolesName;
    private Integer createBy;
    private Date createAt;
}
