/*
 * Maps one row of mmp_brand to a mutable bean for tk.mybatis mappers, with Lombok-generated
 * accessors, chainable setters, equals, hashCode, toString and constructors. brandId is produced
 * by SnowflakeGenId via @KeySql on insert. The all-args constructor takes fields in declaration
 * order, so reordering fields silently changes what each positional argument sets.
 */
package cn.lorrevo.mmp.brand.domain.entity;

import cn.lorrevo.mmp.brand.domain.id.SnowflakeGenId;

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
 * 品牌表
 */
@Data
@Accessors(chain = true)
@NoArgsConstructor
@AllArgsConstructor
@Table(name = "mmp_brand")
public class Brand implements Serializable {
    /**
     * Kept fixed so serialized brands still deserialize after the class is recompiled.
     */
    private static final long serialVersionUID = 1L;
    /**
    * 品牌id
    */
    @Id
    @KeySql(genId = SnowflakeGenId.class)
    private Integer brandId;
    /**
    * 品牌名称
    */
    private String brandName;
    /**
    * 品牌编码
    */
    private String brandCode;
    /**
    * 品牌logo
    */
    private String brandLogo;
    /**
    * 品牌标语
    */
    private String brandSlogan;
    /**
    * 归属国家
    */
    private Integer brandCountry;
    /**
    * 品牌分组
    */
    private String brandGroupName;
    /**
    * 是否启用
    */
    private Integer status;
    /**
    * 父品牌id
    */
    private Integer parentBrandId;
    /**
    * 备注
    */
    private String remark;
    /**
    * 创建时间
    */
    private Date createAt;
    /**
    * 创建人
    */
    private Integer createBy;
    /**
    * 修改时间
    */
    private Date updateAt;
    /**
    * 修改人
    */
    private Integer updateBy;

}
