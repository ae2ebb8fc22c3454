package cn.lorrevo.mmp.brand.api.domain.entity;

import cn.lorrevo.mmp.brand.api.genid.SnowflakeGenId;

import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Table;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;
import tk.mybatis.mapper.annotation.KeySql;

/**
 * 会员券模板
 */
@Accessors(chain = true)
@Data
@AllArgsConstructor
@NoArgsConstructor
@Table(name = "mmp_member_coupon_template")
public class CommMemberCouponTemplate {

    /**
     * 优惠券模板id
     */
    @Id
    @KeySql(genId = SnowflakeGenId.class)
    private Long memberCouponTemplateId;

    /**
     * 优惠券类别id
     */
    private Long memberCouponCategoryId;

    /**
     * 券面值
     */
    private Integer couponValue;

    /**
     * 生效时间
     */
    private Date validStartDate;

    /**
     * 失效时间
     */
    private Date validEndDate;

    /**
     * 关联营销活动id
     */
    private Integer activityId;

    /**
     * 状态
     */
    private Integer status;

    /**
     * 备注
     */
    private String remark;

    /**
     * 创建时间
     */
    private Date createAt;

    /**
     * 创建人id
     */
    private String createBy;

    /**
     * 最后更新时间
     */
    private Date updateAt;

    /**
     * 最后更新人id
     */
    private String updateBy;


}
