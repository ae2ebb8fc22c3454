/*
 * Request carrying a single API role ID, with Lombok-generated chained accessors.
 */
package cn.lorrevo.mmp.global.domain.vo;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class ApiRoleResourceRequestVO {

    private Integer apiRoleId;
}
