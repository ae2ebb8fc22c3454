/*
 * Maps mmp_benefit_order_rel rows that link an outTradeNo to a cardNo, with Lombok accessors,
 * builder and constructors.
 */
package cn.lorrevo.mmp.common.base.domain.entity;

import java.io.Serializable;

import javax.persistence.Id;
import javax.persistence.Table;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

@Table(name = "mmp_benefit_order_rel")
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@Accessors(chain = true)
public class BenefitOrderRel implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * outTradeNo is the key, so one row per order number.
     */
    @Id
    private String outTradeNo;
    private Long cardNo;
}
