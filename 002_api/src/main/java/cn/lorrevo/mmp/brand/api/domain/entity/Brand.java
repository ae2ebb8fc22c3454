/*
 * Maps one row of the mmp_brand table to a Lombok data object whose setters return the instance,
 * so calls can be chained as in new Brand().setBrandName(name).setStatus(status). On insert,
 * tk.mybatis fills brandId from SnowflakeGenId rather than leaving the key to the database. The
 * audit fields hold creator and updater numbers alongside their times.
 */
package cn.lorrevo.mmp.brand.api.domain.entity;

import cn.lorrevo.mmp.brand.api.genid.SnowflakeGenId;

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
 * @Description 品牌表
 */
@Table(name = "mmp_brand")
@Data
@Accessors(chain = true)
@NoArgsConstructor
@AllArgsConstructor
public class Brand implements Serializable
{
    /**
     * Fixed at 1 so Java serialization treats every shape of this class as one version; changing
     * it makes brands serialized under the old value fail to deserialize with
     * InvalidClassException.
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
     * 品牌LOGO
     */
    private String brandLogo;

    /**
     * 品牌口号
     */
    private String brandSlogan;

    /**
     * 品牌所属国家
     */
    private Integer brandCountry;

    /**
     * 品牌集团名称
     */
    private String brandGroupName;

    /**
     * (启用/停用)
     */
    private Integer status;

    /**
     * 父级品牌id
     */
    private Integer parentBrandId;

    /**
     * 备注
     */
    private String remark;

    /**
     * 登记时间
     */
    private Date createAt;

    /**
     * 操作人编号
     */
    private Integer createBy;

    /**
     * 更新时间
     */
    private Date updateAt;

    /**
     * 操作人编号
     */
    private Integer updateBy;

}
