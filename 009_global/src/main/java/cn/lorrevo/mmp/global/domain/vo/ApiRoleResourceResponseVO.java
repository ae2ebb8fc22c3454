/*
 * Lombok generates getters, setters that return this, equals, hashCode and toString for one API
 * resource entry and its selected flag.
 */
package cn.lorrevo.mmp.global.domain.vo;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class ApiRoleResourceResponseVO {
    private Integer apiResourceId;
    private Integer resourceStatus;
    private String resourceName;
    private String resourceUrl;
    private Integer isSign;
    private Integer status;
    private Boolean selected;
}
