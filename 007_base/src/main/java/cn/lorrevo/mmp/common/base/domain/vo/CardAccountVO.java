package cn.lorrevo.mmp.common.base.domain.vo;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

/**
 * @description : 卡账户信息
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@Accessors(chain = true)
public class CardAccountVO {

    /**
     * 积分账户id
     */
    private Integer accId;

    /**
     * 积分账户值
     */
    private Integer accValue;
}
