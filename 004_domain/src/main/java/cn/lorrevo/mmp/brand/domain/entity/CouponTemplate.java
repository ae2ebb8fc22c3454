/*
 * Serializable row of mmp_coupon_template for tk.mybatis mappers; Lombok supplies accessors,
 * equals, hashCode, toString, chainable setters and both constructors.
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

@Table(name = "mmp_coupon_template")
@Data
@Accessors(chain = true)
@NoArgsConstructor
@AllArgsConstructor
public class CouponTemplate implements Serializable {
    /**
     * Fixed serialization version for this class.
     */
    private static final long serialVersionUID = 1L;
    /**
     * The database generates this key on insert and the mapper copies it back here.
     */
    @Id
    @KeySql(useGeneratedKeys = true)
    private Integer couponTemplateId;
    /**
     * The all-args constructor follows field order, so reordering fields reorders its parameters.
     */
    private Integer brandId;
    private String brandCode;
    private Integer channelId;
    private Integer channelAppId;
    private String gomsValue;
    private Integer isSale;
    private String name;
    private Date templateStartDate;
    private Date templateEndDate;
    private Integer activityId;
    private Integer status;
    private Date createAt;
    private String createBy;
    private Date updateAt;
    private String updateBy;
}
