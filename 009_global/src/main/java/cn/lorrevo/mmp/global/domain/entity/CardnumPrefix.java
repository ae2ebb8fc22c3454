/*
 * Maps one row of the mmp_cardnum_prefix table, tying a card number prefix and its description to
 * a brand, with status and audit fields. Lombok generates accessors, equals/hashCode, toString and
 * both constructors, and setters return this so calls chain. After an insert, tk.mybatis writes
 * the database-generated key into prefixId.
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
 * 会员卡前缀实体类
 *
 */
@Data
@Table(name = "mmp_cardnum_prefix")
@AllArgsConstructor
@NoArgsConstructor
@Accessors(chain = true)
public class CardnumPrefix implements Serializable {

    /**
     * Fixed at 1L; changing it stops instances serialized under the old value from deserializing.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键ID
     */
    @Id
    @KeySql(useGeneratedKeys = true)
    private Integer prefixId;

    /**
     * 品牌ID
     */
    private Integer brandId;

    /**
     * 会员卡前缀
     */
    private String prefixNum;

    /**
     * 会员卡前缀描述
     */
    private String prefixDesc;

    /**
     * 备注
     */
    private String remark;

    /**
     * 状态
     */
    private Integer status;

    /**
     * 创建时间
     */
    private Date createAt;

    /**
     * 创建用户ID
     */
    private Integer createBy;

    /**
     * 更新时间
     */
    private Date updateAt;

    /**
     * 更新用户ID
     */
    private Integer updateBy;
}
