/*
 * tk.mybatis mapping of one account id and value attached to a card coupon template; unlike the
 * other entities it has no audit columns.
 */
package cn.lorrevo.mmp.brand.domain.entity;

import java.io.Serializable;

import javax.persistence.Id;
import javax.persistence.Table;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;
import tk.mybatis.mapper.annotation.KeySql;

/**
 * Row of mmp_card_coupon_template_account.
 */
@Data
@Accessors(chain = true)
@NoArgsConstructor
@AllArgsConstructor
@Table(name = "mmp_card_coupon_template_account")
public class CardCouponTemplateAccount implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The key is generated by the database and copied back after insert.
     */
    @Id
    @KeySql(useGeneratedKeys = true)
    private Integer cardCouponTemplateAccountId;
    /**
     * Holds a CardCouponTemplate key; nothing here checks that such a row exists.
     */
    private Integer cardCouponTemplateId;
    private String accountId;
    private Integer accountValue;
}
