/*
 * Holds one coupon change record for a member: the coupon category, the amount changed, the
 * balance before and after, the change type, a validity window, a remark and audit fields. Its key
 * is generated by SnowflakeGenId through tk.mybatis KeySql on insert.
 */
package cn.lorrevo.mmp.brand.api.domain.entity;

import cn.lorrevo.mmp.brand.api.genid.SnowflakeGenId;

import java.util.Date;

import javax.persistence.Id;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;
import tk.mybatis.mapper.annotation.KeySql;

/**
 * Lombok adds accessors, equals, hashCode and toString, and setters return this so calls can
 * chain. The all-arguments constructor takes fields in declaration order, so reordering fields
 * changes its signature.
 */
@Data
@Accessors(chain = true)
@NoArgsConstructor
@AllArgsConstructor
public class CommMemberCouponLog {

    /**
     * 优惠券流水信息主键id
     */
    @Id
    @KeySql(genId = SnowflakeGenId.class)
    private Long memberCouponLogId;

    /**
     * 会员id
     */
    private Long memberId;

    /**
     * 优惠券类型id
     */
    private Long memberCouponCategoryId;

    /**
     * 发生变动的优惠券值
     */
    private Integer targetValue;

    /**
     * 优惠券变更前余额
     */
    private Integer preValue;

    /**
     * 优惠券变更后余额
     */
    private Integer postValue;

    /**
     * 优惠券变更类型
     */
    private Integer changeType;

    /**
     * 有效期开始日期
     */
    private Date validStartDate;

    /**
     * 有效期结束日期
     */
    private Date validEndDate;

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
    private String createBy;

    /**
     * 更新时间
     */
    private Date updateAt;

    /**
     * 更新人
     */
    private String updateBy;

    /**
     * 表名
     */
    private String table;
}
