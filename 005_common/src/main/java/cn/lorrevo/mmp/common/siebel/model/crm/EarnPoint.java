/*
 * Carries one points-earning record: product name, points earned and the earn date kept as text.
 */
package cn.lorrevo.mmp.common.siebel.model.crm;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

/**
 * Lombok adds chaining setters and an all-fields constructor taking prodName, earnPointValue,
 * earnPointDate in that order.
 */
@Data
@Accessors(chain = true)
@AllArgsConstructor
@NoArgsConstructor
public class EarnPoint {

    /**
     * 累计积分产品的名称
     */
    private String prodName;

    /**
     * 累计获取的积分值
     */
    private Long earnPointValue;

    /**
     * 累计积分日期
     */
    private String earnPointDate;
}
