/*
 * Search filters for benefit orders by card, phone, store, trade number and statuses, extending
 * BaseQuery.
 */
package cn.lorrevo.mmp.common.base.domain.vo.admin;

import cn.lorrevo.mmp.common.base.domain.BaseQuery;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * With callSuper = false, equals and hashCode ignore BaseQuery's fields, so requests that differ
 * only there compare equal.
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ToString
public class BenefitOrderinfoRequestVO extends BaseQuery {

    private Long cardNo;

    private String mobileNo;

    private String storeId;

    private String outTradeNo;

    /**
     * 发购卡券状态:00 撤消,01待券发通知 02券价值确认 03通知门店发购券 04门店发购券成功05 结算中90 失败
     */
    private Integer segmentStatus;

    private Integer accountStatus;

    private Integer kmsStatus;
}
