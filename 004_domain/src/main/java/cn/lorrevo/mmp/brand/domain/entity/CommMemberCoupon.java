/*
 * Maps one row of mmp_member_coupon: member and coupon category ids, current, invalid and total
 * values, an expiration date, a remark and audit fields, with Lombok chained setters.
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
 * Row of mmp_member_coupon.
 */
@Data
@Accessors(chain = true)
@NoArgsConstructor
@AllArgsConstructor
@Table(name = "mmp_member_coupon")
public class CommMemberCoupon implements Serializable {
    /**
     * Fixed version for Java serialization, so serialized objects stay readable until this number
     * is changed.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Key generated on insert by the domain package's SnowflakeGenId.
     */
    @Id
    @KeySql(genId = SnowflakeGenId.class)
    private Long memberCouponId;
    private Long memberId;
    private Long memberCouponCategoryId;
    private Integer currentValue;
    private Integer invalidValue;
    private Date expirationDate;
    private Integer totalValue;
    private String remark;
    private Date createAt;
    private String createBy;
    private Date updateAt;
    private String updateBy;
}
