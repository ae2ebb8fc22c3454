/*
 * Names the result of comparing two tiers, and each constant carries an action number from 0 to 3.
 */
package cn.lorrevo.mmp.common.base.enums;

import cn.lorrevo.mmp.common.code_and_msg.CodeAndMsg;
import cn.lorrevo.mmp.common.exception.base.BaseException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 等级相关操作枚举
 *
 */
public enum TierAction {
    /**
     * 新加segment
     */
    INIT(0),
    /**
     * 升级segment
     */
    UPGRADE(1),
    /**
     * 降级segment
     */
    DEGRADE(2),
    /**
     * 同级别segment
     */
    KEEP(3);

    private static final Logger logger = LoggerFactory.getLogger(TierAction.class);
    /**
     * Boxed Integer, compared with equals in the lookup, so a null argument never matches.
     */
    private final Integer actionNo;

    TierAction(Integer actionNo) {
        this.actionNo = actionNo;
    }

    /**
     * 由操作操作编号查询操作
     *
     * @param actionNo 操作编号
     * @return TierActionm 操作信息
     */
    public static TierAction getTierActionByAction(Integer actionNo) {
        // INIT is skipped, so 0 is rejected just like an unknown or null number and ends in
        // BaseException with MEMBER_INFO_TIER_ACTION_WRONG. Only 1, 2 and 3 resolve.
        for (TierAction value : TierAction.values()) {
            if (value != TierAction.INIT && value.actionNo.equals(actionNo)) {
                return value;
            }
        }
        throw new BaseException(CodeAndMsg.MEMBER_INFO_TIER_ACTION_WRONG);
    }

    public Integer getActionNo() {
        return actionNo;
    }

}
