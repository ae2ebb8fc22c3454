/*
 * tk.mybatis mapping of mmp_member_coupon_category, even though the class name carries a Comm
 * prefix. It holds only the brand, channel, channel app and status of a category, with a key from
 * SnowflakeGenId.
 */
package cn.lorrevo.mmp.brand.domain.entity;

import cn.lorrevo.mmp.brand.domain.id.SnowflakeGenId;

import java.io.Serializable;

import javax.persistence.Id;
import javax.persistence.Table;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;
import tk.mybatis.mapper.annotation.KeySql;

/**
 * Row of mmp_member_coupon_category.
 */
@Data
@Accessors(chain = true)
@NoArgsConstructor
@AllArgsConstructor
@Table(name = "mmp_member_coupon_category")
public class CommMemberCouponCategory implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The key is set by SnowflakeGenId before the insert.
     */
    @Id
    @KeySql(genId = SnowflakeGenId.class)
    private Long memberCouponCategoryId;
    private Integer brandId;
    private Integer channelId;
    private Integer channelAppId;
    private Integer status;
}
