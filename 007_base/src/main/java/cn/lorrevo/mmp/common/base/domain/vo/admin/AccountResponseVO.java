/*
 * Account id with its integer value, with setters that return this.
 */
package cn.lorrevo.mmp.common.base.domain.vo.admin;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 活动账户
 */
@Data
@Accessors(chain = true)
public class AccountResponseVO {
    private Integer accountId;

    private Integer accountValue;
}
