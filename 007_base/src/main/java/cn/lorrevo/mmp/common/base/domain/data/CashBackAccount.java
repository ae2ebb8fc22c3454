/*
 * Holds one cash-reward account for responses. The constructor copies a CardAccount's id,
 * available value, validity dates and campaign id into it. Jackson writes both dates as yyyy-MM-dd
 * HH:mm:ss in GMT+8.
 */
package cn.lorrevo.mmp.common.base.domain.data;

import cn.lorrevo.mmp.common.base.domain.entity.CardAccount;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.experimental.Accessors;

/**
 * @Description 现金奖励账户详情
 */
@Getter
@Setter
@Accessors(chain = true)
@NoArgsConstructor
public class CashBackAccount {

    /**
     * 每个账户拥有一个唯一的账户ID
     */
    private Integer accId;

    /**
     * 可用余额
     */
    private Integer value;

    /**
     * 生效时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date startDate;

    /**
     * 失效时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date endDate;

    /**
     * 活动id
     */
    private String campaignId;

    /**
     * Maps the entity field by field onto the response shape; a null cardAccount throws
     * NullPointerException at the first getter call.
     */
    public CashBackAccount(CardAccount cardAccount) {
        this.accId = cardAccount.getAccountId();
        this.value = cardAccount.getAccountValue();
        this.startDate = cardAccount.getAccountStartDate();
        this.endDate = cardAccount.getAccountEndDate();
        this.campaignId = cardAccount.getCampaignId();
    }
}
