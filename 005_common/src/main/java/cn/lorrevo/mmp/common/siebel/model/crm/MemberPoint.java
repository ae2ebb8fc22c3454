package cn.lorrevo.mmp.common.siebel.model.crm;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

/**
 * 会员将要到期的积分信息
 *
 */
@Data
@Accessors(chain = true)
@NoArgsConstructor
@AllArgsConstructor
public class MemberPoint {

    /**
     * 积分到期日期
     */
    private String expirationDate;
    /**
     * 将要到期的积分信息
     */
    private String pointItemValue;


}
