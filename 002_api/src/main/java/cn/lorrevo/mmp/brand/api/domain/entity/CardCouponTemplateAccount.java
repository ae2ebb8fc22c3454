/*
 * Row of mmp_card_coupon_template_account linking a card coupon template to an account id and the
 * starting value that account receives when a card is opened.
 */
package cn.lorrevo.mmp.brand.api.domain.entity;

import java.io.Serializable;

import javax.persistence.Id;
import javax.persistence.Table;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;
import tk.mybatis.mapper.annotation.KeySql;

/**
 * 卡券模板账户关系：开卡时按卡券模板写入会员账户初始值（账户 1000 为卡积分，1001 为雇员积分）
 */
@Table(name = "mmp_card_coupon_template_account")
@Data
@Accessors(chain = true)
@NoArgsConstructor
@AllArgsConstructor
public class CardCouponTemplateAccount implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The database generates the key on insert, and it is written back into this field.
     */
    @Id
    @KeySql(useGeneratedKeys = true)
    private Long cardCouponTemplateAccountId;

    /**
     * 卡券模板ID
     */
    private Long cardCouponTemplateId;

    /**
     * 账户ID
     */
    private String accountId;

    /**
     * 账户初始值
     */
    private Integer accountValue;
}
