/*
 * Carries point-log search filters on top of BaseQuery: card number, check status, product name,
 * order number and two change types. Lombok generates the accessors, and each setter returns this
 * for chaining.
 */
package cn.lorrevo.mmp.brand.domain.vo;

import cn.lorrevo.mmp.brand.domain.query.BaseQuery;
import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class MemberPointLogRequestVO extends BaseQuery {

    private String cardNo;

    /**
     * [条件]检查状态
     */
    private Integer checkStatus;

    /**
     * 产品名称
     */
    private String productName;

    /**
     * 订单号
     */
    private String orderNo;

    /**
     * 积分操作类型
     */
    private Integer operChangeType;

    /**
     * 积分变动类型
     */
    private Integer pointChangeType;

}
