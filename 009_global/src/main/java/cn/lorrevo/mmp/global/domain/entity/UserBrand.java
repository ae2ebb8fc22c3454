/*
 * Maps one row of mmp_user_brand, linking a user ID to a brand ID, with creation audit fields but
 * no update fields. Lombok generates accessors, constructors and chaining setters, and userBrandId
 * is filled from the database-generated key on insert.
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

/**
 * 用户品牌实体类
 *
 */
@Data
@Table(name = "mmp_user_brand")
@AllArgsConstructor
@NoArgsConstructor
@Accessors(chain = true)
public class UserBrand implements Serializable {

    /**
     * Held constant so serialized copies stay readable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 用户品牌ID
     */
    @Id
    @KeySql(useGeneratedKeys = true)
    private Integer userBrandId;

    /**
     * 用户ID
     */
    private Integer userId;

    /**
     * 品牌ID
     */
    private Integer brandId;

    /**
     * 创建时间
     */
    private Date createAt;

    /**
     * 创建用户ID
     */
    private Integer createBy;
}
