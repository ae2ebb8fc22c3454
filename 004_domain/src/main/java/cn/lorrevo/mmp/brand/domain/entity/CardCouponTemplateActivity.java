/*
 * Maps one row of mmp_card_coupon_template_activity, pairing a card coupon template id with an
 * activity id. Lombok generates accessors, setters that return this for chaining, and no-argument
 * and all-argument constructors.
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
 * Row of mmp_card_coupon_template_activity.
 */
@Data
@Accessors(chain = true)
@NoArgsConstructor
@AllArgsConstructor
@Table(name = "mmp_card_coupon_template_activity")
public class CardCouponTemplateActivity implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * tk.mybatis fills this key from the database-generated value after an insert, so it stays
     * null until the row is saved.
     */
    @Id
    @KeySql(useGeneratedKeys = true)
    private Integer cardCouponTemplateActivityId;
    private Integer cardCouponTemplateId;
    private Integer activityId;
    private Date createAt;
    private String createBy;
    private Date updateAt;
    private Integer status;
}
