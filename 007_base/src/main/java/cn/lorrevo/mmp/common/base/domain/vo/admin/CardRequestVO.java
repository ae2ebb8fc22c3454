/*
 * Carries the filter fields of an admin card query on top of BaseQuery, and Lombok generates
 * accessors whose setters return this for chaining.
 */
package cn.lorrevo.mmp.common.base.domain.vo.admin;

import cn.lorrevo.mmp.common.base.domain.BaseQuery;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 卡信息查询 vo
 *
 */
@Accessors(chain = true)
@Data
public class CardRequestVO extends BaseQuery {

    private Long cardNo;

    private String mobileNo;

    private Integer cardStatus;

    private Long wuid;

    private String outTradeNo;

    private String cardnumPrefix;

    private Long memberId;

}
