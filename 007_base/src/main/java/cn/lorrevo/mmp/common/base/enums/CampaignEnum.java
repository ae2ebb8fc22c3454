/*
 * Collects the marketing-campaign dictionaries: status, scope type, action type and mode codes,
 * plus McCardStatus, which folds several MemberCardStatus values into one numeric card state. The
 * type and action-type lookups throw a BaseException for unknown codes instead of returning null.
 * The card-state lookup returns null when nothing matches.
 */
package cn.lorrevo.mmp.common.base.enums;

import cn.lorrevo.mmp.common.code_and_msg.CodeAndMsg;
import cn.lorrevo.mmp.common.exception.base.BaseException;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class CampaignEnum {
    /**
     * 营销活动状态枚举
     */
    public enum CampaignActivityStatus {
        /** 生效 */
        CAMPAIGN_STATUS_EFFECTED(1),
        /** 终止 */
        CAMPAIGN_STATUS_TERMINATE(2),
        ;
        private final Integer status;

        CampaignActivityStatus(int status) {
            this.status = status;
        }

        public Integer getStatus() {
            return status;
        }
    }

    /**
     * 营销活动类型
     */
    public enum CampaignActivityType {
        /**
         * 1：全局
         */
        CAMPAIGN_TYPE_GLOBAL(1),
        /**
         * 2：测试数据范围
         */
        CAMPAIGN_TYPE_SCOPE(2),
        /**
         * 3：批量上传卡号
         */
        CAMPAIGN_TYPE_CARDNO(3),
        /**
         * 4：营销中奖记录
         */
        CAMPAIGN_TYPE_WINNING(4),
        ;
        private final Integer type;

        CampaignActivityType(int type) {
            this.type = type;
        }

        /**
         * Exact match on the boxed code; a null or unlisted type, such as 5, falls through the
         * loop and throws BaseException with CAMPAIGN_TYPE_ERROR.
         */
        public static CampaignActivityType getCampaignActivityTypeByType(Integer type) {
            for (CampaignActivityType value : CampaignActivityType.values()) {
                if (value.getType().equals(type)) {
                    return value;
                }
            }
            throw new BaseException(CodeAndMsg.CAMPAIGN_TYPE_ERROR);
        }

        public Integer getType() {
            return type;
        }
    }

    /**
     * 营销活动操作类型
     */
    public enum CampaignActivityActionType {
        /** 新增 */
        ACTION_TYPE_CREATE(1),
        /** 修改 */
        ACTION_TYPE_UPDATE(2),
        /** 失效 */
        ACTION_TYPE_DELETE(3);
        private final Integer actionType;

        /**
         * 通过操作类型获取枚举
         *
         * @param actionType 操作类型
         */
        public static CampaignActivityActionType getCampaignActivityActionTypeByActionType(Integer actionType) {
            // Comparing from the constant's side keeps a null actionType from throwing
            // NullPointerException; it ends at the BaseException below instead.
            for (CampaignActivityActionType value : CampaignActivityActionType.values()) {
                if (value.getActionType().equals(actionType)) {
                    return value;
                }
            }
            // Any code outside 1 to 3, or null, reaches here with CAMPAIGN_ACTION_TYPE_WRONG.
            throw new BaseException(CodeAndMsg.CAMPAIGN_ACTION_TYPE_WRONG);
        }

        CampaignActivityActionType(int actionType) {
            this.actionType = actionType;
        }

        public Integer getActionType() {
            return actionType;
        }
    }

    /**
     * 活动模式类型
     */
    public enum CampaignActivityMode {
        /**
         * 1：list模式
         */
        SEGMENT_MODE(1),
        /**
         * 2：会员模式
         */
        ACCOUNT_MODE(2),
        /**
         * 3：list和会员模式
         */
        BOTH_MODE(3),
        ;
        private Integer mode;

        CampaignActivityMode(int mode) {
            this.mode = mode;
        }

        public Integer getMode() {
            return mode;
        }
    }

    /**
     * 给Mc服务端使用应用层cardStatus、memberStatus、memberSubStatus类型枚举
     */
    public enum McCardStatus {

        /* cardStatus、memberStatus、memberSubStatus与应用层的状态对应关系 */

        /**
         * 生效卡：cardStatus：Issued，memberStatus：Active，
         * memberSubStatus：Registered
         */
        MC_ACTIVE_CARD(Collections.singletonList(MemberCardStatus.ACTIVE), 1),
        /**
         * 挂失卡：cardStatus：Inactive，memberStatus：Inactive，
         * memberSubStatus：Merged|cardStatus：Lost，memberStatus：Active，
         * memberSubStatus：Registered
         */
        MC_LOST_CARD(Arrays.asList(MemberCardStatus.LOST, MemberCardStatus.LOST_INACTIVE), 2),
        /**
         * 合并卡:cardStatus：Lost，memberStatus：Inactive，
         * memberSubStatus：Merged
         */
        MC_MERGE_CARD(Collections.singletonList(MemberCardStatus.MERGED), 3),
        /**
         * 失效卡：cardStatus：Inactive，memberStatus：Inactive，
         * memberSubStatus：Inactive|cardStatus：Damaged，memberStatus：Inactive，
         * memberSubStatus：Inactive
         */
        MC_INACTIVE_CARD(Arrays.asList(MemberCardStatus.DELETE_INACTIVE, MemberCardStatus.DELETE_DAMAGED), 4);
        /**
         * The MemberCardStatus values folded into this state; LOST and LOST_INACTIVE both map to
         * 2, DELETE_INACTIVE and DELETE_DAMAGED both to 4.
         */
        private final List<MemberCardStatus> cardStatusList;
        /**
         * Numeric state read through getCardStatus; it is not the MemberCardStatus code, for
         * example LOST has code 300 there but maps to 2 here.
         */
        private final int cardStatus;

        /**
         * The lists come from Collections.singletonList or Arrays.asList, so they are fixed-size
         * and cannot be grown after construction.
         */
        McCardStatus(List<MemberCardStatus> cardStatusList, int cardStatus) {
            this.cardStatusList = cardStatusList;
            this.cardStatus = cardStatus;
        }

        /**
         * Returns the first constant whose list contains the argument. ACTIVE gives MC_ACTIVE_CARD
         * and MERGED gives MC_MERGE_CARD, but INACTIVE_REGISTERING, INACTIVE_PRINTED and
         * INACTIVE_IN_PROGRESS appear in no list, so they, like null, return null.
         */
        public static McCardStatus getMcCardStatusByMemberCardStatus(MemberCardStatus memberCardStatus) {
            for (McCardStatus value : McCardStatus.values()) {
                if (value.getCardStatusList().contains(memberCardStatus)) {
                    return value;
                }
            }
            return null;
        }

        public List<MemberCardStatus> getCardStatusList() {
            return cardStatusList;
        }

        public int getCardStatus() {
            return cardStatus;
        }
    }
}
