package cn.lorrevo.mmp.common.base.domain.msg.mc;

import cn.lorrevo.mmp.common.base.domain.dto.Acount.AccountBaseDTO;
import cn.lorrevo.mmp.common.base.domain.dto.segment.SegmentBaseDTO;

import java.util.Set;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * 条件分群操作消息
 */
@EqualsAndHashCode(callSuper = true)
@Data
@Accessors(chain = true)
public class McConditionSegmentOperateDTO extends McCampaignBaseDTO {

    /**
     * 操作批次号
     */
    private Integer conditionSegmentNo;

    /**
     * 生效阶段集合 多选（若全选，写入[0,1]）
     * 0：生日 -2，0，1，2，3,生日前2至3月
     * 1：入会 -2,...,0,1,入会前2至1月
     * 2：会员 -2,0,1,会员阶段
     * 3：流失 0,1,2,3，4,流失前1至4月
     * 4：预流失，0,1,2,3,4,预流失前1至4月
     * 5：高意向客户：0,1,2，高意向前2至1月
     * 6：累计5件非会员：0,1,2,累计5件前2至1月
     */
    private Set<Integer> tiers;

    /**
     * 周期性消息账户
     */
    private AccountBaseDTO account;

    /**
     * 周期性消息分群
     */
    private SegmentBaseDTO segment;

}
