/*
 * Maps one row of table mmp_api_role: a role tied to a brand id, with a name, description, key and
 * status. It keeps creation and update stamps; Lombok supplies accessors and both constructors.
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
@Table(name = "mmp_api_role")
public class ApiRole implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Filled from the database-generated key after insert, so new rows should leave it null.
     */
    @Id
    @KeySql(useGeneratedKeys = true)
    private Integer apiRoleId;

    private Integer brandId;

    private String apiRoleName;

    private String description;

    private String apiRoleKey;

    private Integer status;

    private Date createAt;

    private Integer createBy;

    private Date updateAt;

    private Integer updateBy;

}
