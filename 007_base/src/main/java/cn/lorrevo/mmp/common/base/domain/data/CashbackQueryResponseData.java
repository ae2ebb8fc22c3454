/*
 * Response body for a cash-reward query: the card number plus its list of CashBackAccount entries,
 * with chained Lombok setters and written-out getters.
 */
package cn.lorrevo.mmp.common.base.domain.data;

import java.util.List;

import lombok.Setter;
import lombok.experimental.Accessors;

/**
 * @ClassName CashbackQueryResponseData
 * @Description 查询现金奖励账户信息响应体
 **/

@Setter
@Accessors(chain = true)
public class CashbackQueryResponseData {


    private Long cardNo;

    private List<CashBackAccount> accounts;

    public Long getCardNo() {
        return cardNo;
    }

    public List<CashBackAccount> getAccounts() {
        return accounts;
    }

}
