package cn.lorrevo.mmp.common.siebel.model;

import cn.lorrevo.mmp.common.code_and_msg.CodeAndMsg;
import cn.lorrevo.mmp.common.validation.animations.Date;
import cn.lorrevo.mmp.common.validation.animations.LongNumber;
import cn.lorrevo.mmp.common.validation.animations.Number;
import cn.lorrevo.mmp.common.validation.animations.Size;
import lombok.Data;
import lombok.experimental.Accessors;

import java.util.List;

/**
 * 账户积分调整请求体
 */
@Data
@Accessors(chain = true)
public class AccIdsAdjustReq {
    /**
     * 会员卡号
     */
    @LongNumber(codeAndMsg = CodeAndMsg.MEMBER_INFO_PARAMS_WRONG, min = 1L)
    private String memberId;

    /**
     * POS号
     */
    @Number(codeAndMsg = CodeAndMsg.MEMBER_INFO_PARAMS_WRONG)
    private String posId;

    /**
     * 交易id
     */
    @Number(codeAndMsg = CodeAndMsg.MEMBER_INFO_PARAMS_WRONG)
    private String transId;

    /**
     * 门店号
     */
    @Number(codeAndMsg = CodeAndMsg.MEMBER_INFO_PARAMS_WRONG)
    private String storeNo;

    /**
     * 订单号
     */
    private String orderNo;

    /**
     * 交易日期
     */
    @Date(pattern = "yyyy/MM/dd", codeAndMsg = CodeAndMsg.MEMBER_INFO_PARAMS_WRONG)
    private String businessDate;

    /**
     * accounts，账户id和积分
     */
    @Size(min = 1, codeAndMsg = CodeAndMsg.MEMBER_INFO_PARAMS_WRONG)
    private List<AccIdsAdjustAccountsReq> accounts;
}
