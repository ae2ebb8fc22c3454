/*
 * Carries one open-card order's details back to admin callers. Lombok adds a no-argument
 * constructor, chained setters, and an all-fields constructor whose parameters follow the field
 * declaration order.
 */
package cn.lorrevo.mmp.common.base.domain.vo.admin;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
@AllArgsConstructor
@NoArgsConstructor
public class OpenCardOrderinfoResponseVO {

    /**
     * Unlike the member ids, this field has no string serializer, so JSON writes it as a number.
     */
    private Long cardNo;

    private String storeId;

    private String payType;

    private String payChannel;

    private String mobileNo;

    private String outTradeNo;

    private Integer activateStatus;

    private Integer kmsStatus;

    private Integer segmentStatus;

    private Integer accountStatus;

    private Integer callbackStatus;

    private Integer couponStatus;

}
