/*
 * tk.mybatis mapping of one mmp_account row. Each field maps to a column by the mapper's naming
 * style, and the chained setters return this.
 */
package cn.lorrevo.mmp.brand.domain.entity;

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
 * Row of mmp_account.
 */
@Data
@Accessors(chain = true)
@NoArgsConstructor
@AllArgsConstructor
@Table(name = "mmp_account")
public class Account implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * useGeneratedKeys makes the mapper copy the key that the database generates on insert back
     * into this field.
     */
    @Id
    @KeySql(useGeneratedKeys = true)
    private Integer brandAccountId;
    private Integer brandId;
    private String accountId;
    private Integer accountValue;
    private Integer status;
    private Date beginDate;
    private Date endDate;
    private String remark;
    private Date createAt;
    private String createBy;
    private Date updateAt;
    private String updateBy;
}
