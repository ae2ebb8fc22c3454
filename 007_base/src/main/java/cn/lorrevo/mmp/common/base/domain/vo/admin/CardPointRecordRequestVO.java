/*
 * Carries the admin filters for searching card point records, on top of whatever BaseQuery itself
 * supplies.
 */
package cn.lorrevo.mmp.common.base.domain.vo.admin;

import cn.lorrevo.mmp.common.base.domain.BaseQuery;
import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class CardPointRecordRequestVO extends BaseQuery {

    /**
     * 卡号
     */
    private Long cardNo;
    /**
     * 审批状态
     */
    private Integer checkStatus;
    /**
     * 积分活动名称
     */
    private String pointActivityName;

    /**
     * 订单编号
     */
    private String orderNo;

    /**
     * 额度变化类型，1=发放，2=扣减，3=退款
     */
    private Integer operChangeType;

    /**
     * 额度变更方式:order-订单,batch_import-积分管理,card_actiavte-卡激活,new_regitser-注册,card_renewal-续费
     * 此字段中的order对应的"下单订单实付金额"
     */
    private Integer pointChangeType;

}
