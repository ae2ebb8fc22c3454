/*
 * Maps table mmp_api_role_resource, where each row pairs an API role id with an API resource id
 * plus creation stamps.
 */
package cn.lorrevo.mmp.global.domain.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Table;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;
import tk.mybatis.mapper.annotation.KeySql;

@Data
@Accessors(chain = true)
@AllArgsConstructor
@NoArgsConstructor
@Table(name = "mmp_api_role_resource")
public class ApiRoleResource implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Generated by the database on insert and copied back here.
     */
    @Id
    @KeySql(useGeneratedKeys = true)
    private Integer apiRoleResourceId;

    private Integer apiRoleId;

    private Integer apiResourceId;

    private Date createAt;

    private Integer createBy;

}
