/*
 * Maps one row of mmp_member_coupon_template for tk.mybatis mappers; Lombok adds accessors,
 * equals, hashCode, toString, both constructors and chainable setters that return this.
 */
package cn.lorrevo.mmp.brand.domain.entity;

import cn.lorrevo.mmp.brand.domain.id.SnowflakeGenId;

import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Table;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;
import tk.mybatis.mapper.annotation.KeySql;

@Table(name = "mmp_member_coupon_template")
@Data
@Accessors(chain = true)
@NoArgsConstructor
@AllArgsConstructor
public class CommMemberCouponTemplate {
    /**
     * The mapper fills this key from SnowflakeGenId before inserting, so the application sets it,
     * not the database.
     */
    @Id
    @KeySql(genId = SnowflakeGenId.class)
    private Long memberCouponTemplateId;
    private Long memberCouponCategoryId;
    private Integer couponValue;
    private Date validStartDate;
    private Date validEndDate;
    private Integer activityId;
    private Integer status;
    private String remark;
    private Date createAt;
    private Long createBy;
    private Date updateAt;
    private Long updateBy;
}
