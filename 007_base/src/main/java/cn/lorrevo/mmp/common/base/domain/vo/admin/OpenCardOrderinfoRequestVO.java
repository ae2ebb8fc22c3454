/*
 * Holds admin filters for searching open-card orders on top of BaseQuery's fields: card, mobile
 * number, trade number, store, and several status codes. Its setters chain.
 */
package cn.lorrevo.mmp.common.base.domain.vo.admin;

import cn.lorrevo.mmp.common.base.domain.BaseQuery;
import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class OpenCardOrderinfoRequestVO extends BaseQuery {

    private Long cardNo;

    private String mobileNo;

    private Integer activateStatus;

    private String outTradeNo;

    private String storeId;

    private Integer kmsStatus;

    private Integer segmentStatus;

    private Integer accountStatus;

}
