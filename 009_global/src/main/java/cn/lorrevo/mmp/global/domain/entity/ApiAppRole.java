/*
 * Maps one row of table mmp_api_app_role, which pairs an API app id with an API role id and
 * records who created the pairing and when.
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
@Table(name = "mmp_api_app_role")
public class ApiAppRole implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The database generates the key on insert and it is written back into this field, so leave it
     * null when inserting.
     */
    @Id
    @KeySql(useGeneratedKeys = true)
    private Integer apiAppRoleId;

    private Integer apiAppId;

    private Integer apiRoleId;

    private Date createAt;

    private Integer createBy;

}
