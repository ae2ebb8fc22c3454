/*
 * Holds the query input for card accounts: a card number and a campaign id alongside BaseQuery's
 * fields. Its equals and hashCode ignore the inherited fields.
 */
package cn.lorrevo.mmp.common.base.domain.vo.admin;

import cn.lorrevo.mmp.common.base.domain.BaseQuery;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

@EqualsAndHashCode(callSuper = false)
@Data
@Accessors(chain = true)
public class CardAccountRequestVO extends BaseQuery {
    private Long cardNo;
    private String campaignId;
}
