/*
 * Holds one API role with its brand and audit fields. Lombok's @Data generates the accessors, and
 * chained @Accessors makes each setter return this so calls can be strung together.
 */
package cn.lorrevo.mmp.global.domain.vo;

import lombok.Data;
import lombok.experimental.Accessors;

import java.util.Date;

@Data
@Accessors(chain = true)
public class ApiRoleResponseVO {

    private Integer apiRoleId;
    private Integer brandId;
    private String brandName;
    private String apiRoleName;
    private String description;
    private String apiRoleKey;
    private Integer status;
    private Date createAt;
    private Integer createBy;
    private Date updateAt;
    private Integer updateBy;

}
