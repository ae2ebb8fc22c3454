/*
 * Pairs an account id with an account value; the two-argument constructor is the only constructor,
 * and chainable setters change fields afterwards.
 */
package cn.lorrevo.mmp.common.base.domain.data;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

/**
 * @description: 中奖概率
 */
@Accessors(chain = true)
@Getter
@Setter
public class ActivityAccountData {

    /** 限制美丽金段位 */
    private Integer accountId;

    /** 中奖比率 */
    private Integer accountValue;

    public ActivityAccountData(Integer accountId, Integer accountValue) {
        this.accountId = accountId;
        this.accountValue = accountValue;
    }
}
