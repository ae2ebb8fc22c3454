package cn.lorrevo.mmp.common.base.domain.msg.mc;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * @Description 会员交易信息
 */
@EqualsAndHashCode(callSuper = true)
@ToString
@Accessors(chain = true)
@Setter
public class McMemberTransactionDTO extends McCardNoBaseDTO{

    /**
     * 上一周期统计消费次数
     */
    @Getter
    private Integer transactionNum;


    /**
     * 上一周期统计消费金额
     */
    @Getter
    private Integer transactionAmount;

}
