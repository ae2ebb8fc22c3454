/*
 * Holds the enums that classify member accounts and segments: the change types written to their
 * flow records, the effect scope that says whether a local original record exists, the active
 * status, and the class of a stored segment or account. AccAndSegEffectScope is the only one with
 * a reverse lookup, and it logs and throws rather than returning null. SegmentClass and
 * AccountClass mirror each other constant for constant, reusing campaign activity type codes as
 * class values and pairing each with a syncSiebel flag.
 */
package cn.lorrevo.mmp.common.base.enums;

import cn.lorrevo.mmp.common.code_and_msg.CodeAndMsg;
import cn.lorrevo.mmp.common.exception.base.BaseException;
import cn.lorrevo.mmp.common.util.LogUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <pre>
 *    @desc    会员权益和会员segment枚举
 * </pre>
 */
public class SegAndAccEnum {

    /**
     * 会员权益流水行为类型
     */
    public enum AccountChangeType {
        /**
         * 初始化
         */
        ACCOUNT_CHANGE_TYPE_INIT(1),
        /**
         * 增加
         */
        ACCOUNT_CHANGE_TYPE_ADD_VALUE(2),
        /**
         * 减少
         */
        ACCOUNT_CHANGE_TYPE_SUB_VALUE(3),
        /**
         * 撤回
         */
        ACCOUNT_CHANGE_TYPE_WITHDRAW(4),
        /**
         * 过期
         */
        ACCOUNT_CHANGE_TYPE_EXPIRE(5),
        /**
         * 系统过期
         */
        ACCOUNT_CHANGE_TYPE_SYSTEM_EXPIRE(6);

        /**
         * Codes run 1 to 6 in declaration order, and this enum offers no lookup from a code back
         * to a constant.
         */
        private final int type;

        public int getType() {
            return type;
        }

        AccountChangeType(int type) {
            this.type = type;
        }
    }

    /**
     * 会员segment流水行为类型
     */
    public enum SegmentChangeType {

        /**
         * 初始化
         */
        SEGMENT_CHANGE_TYPE_INIT(1),
        /**
         * 过期
         */
        SEGMENT_CHANGE_TYPE_EXPIRE(2),
        /**
         * 系统过期
         */
        SEGMENT_CHANGE_TYPE_SYSTEM_EXPIRE(3);

        /**
         * Codes run 1 to 3; unlike AccountChangeType there are no add, subtract or withdraw
         * entries.
         */
        private final int type;

        public int getType() {
            return type;
        }

        SegmentChangeType(int type) {
            this.type = type;
        }
    }

    /**
     * account或segment作用范围
     */
    public enum AccAndSegEffectScope {
        /**
         * 正常的会员权益和会员segment，MMP有原始记录，同步相关信息给MC
         */
        NORMAL(1),
        /**
         * 从MC同步过来信息生成的会员信息，MMP打了account或segment之后把相关信息同步给MC，MMP不保存原始记录
         */
        MC(2);
        /**
         * Static logger, used only by the lookup below when a type has no matching constant.
         */
        private static final Logger logger = LoggerFactory.getLogger(AccAndSegEffectScope.class);

        private final Integer effectScope;

        AccAndSegEffectScope(Integer effectScope) {
            this.effectScope = effectScope;
        }

        /**
         * Compares each constant's boxed effectScope with equals, so 2 returns MC. Null or an
         * unknown code such as 3 falls through to the error log, which records the current log id
         * and record id from LogUtil, and then throws BaseException with
         * MEMBER_INFO_EFFECT_SCOPE_WRONG.
         */
        public static AccAndSegEffectScope getAccAndSegEffectScopeByType(Integer type) {
            if (type != null) {
                for (AccAndSegEffectScope value : values()) {
                    if (value.getEffectScope().equals(type)) {
                        return value;
                    }
                }
            }

            logger.error("logId: {}, cardNo: {}, type: {},  acc或seg的effectScope错误", LogUtil.getLogId(), LogUtil.getRecordId(), type);
            throw new BaseException(CodeAndMsg.MEMBER_INFO_EFFECT_SCOPE_WRONG);
        }

        public Integer getEffectScope() {
            return effectScope;
        }

    }

    /**
     * account或segment状态
     */
    public enum AccAndSegStatus {
        /**
         * 过期
         */
        DISABLED(0),
        /**
         * 准备
         */
        READY(1),
        /**
         * 生效
         */
        EFFECTED(2);

        AccAndSegStatus(int status) {
            this.status = status;
        }

        private final int status;

        /**
         * DISABLED holds 0, READY 1 and EFFECTED 2, and callers compare against these ints through
         * this getter.
         */
        public int getStatus() {
            return status;
        }
    }

    /**
     * 存量segment的类型
     */
    public enum SegmentClass {
        /**
         * 旧版接口存入, MMP打标
         */
        @SuppressWarnings("all")
        MMP_NORMAL(0, true),
        /**
         * segment打标全局活动, 旧版接口存入, 活动打标
         */
        @SuppressWarnings("all")
        CAMPAIGN_TYPE_GLOBAL(CampaignEnum.CampaignActivityType.CAMPAIGN_TYPE_GLOBAL.getType(),false),
        /**
         * segment打标scope, 旧版接口存入
         */
        @SuppressWarnings("all")
        CAMPAIGN_TYPE_SCOPE(CampaignEnum.CampaignActivityType.CAMPAIGN_TYPE_SCOPE.getType(), true),
        /**
         * segment打标cardNo, 旧版接口存入
         */
        @SuppressWarnings("all")
        CAMPAIGN_TYPE_CARDNO(CampaignEnum.CampaignActivityType.CAMPAIGN_TYPE_CARDNO.getType(), true),
        /**
         * segment打标中奖活动, 旧版接口存入
         */
        @SuppressWarnings("all")
        CAMPAIGN_TYPE_WINNING(CampaignEnum.CampaignActivityType.CAMPAIGN_TYPE_WINNING.getType(),false),
        /**
         * 特殊的MMP指定segment打标, 新版接口存入, MMP自行打标
         */
        @SuppressWarnings("all")
        MMP_SPECIAL(11, false),
        /**
         * The trailing comma before this lone semicolon lets a constant be appended without
         * editing the previous line.
         */
        ;

        /**
         * clazz takes either a literal (0 or 11) or a campaign activity type code. syncSiebel is
         * true only for MMP_NORMAL, CAMPAIGN_TYPE_SCOPE and CAMPAIGN_TYPE_CARDNO.
         */
        SegmentClass(int clazz, boolean syncSiebel) {
            this.clazz = clazz;
            this.syncSiebel = syncSiebel;
        }

        private final int clazz;
        private final boolean syncSiebel;

        public int getClazz() {
            return clazz;
        }

        /**
         * Callers read this flag per constant; this enum has no lookup from a stored clazz back to
         * a constant.
         */
        public boolean isSyncSiebel() {
            return syncSiebel;
        }
    }

    /**
     * 存量account的类型
     */
    public enum AccountClass {

        /**
         * 旧版接口存入, MMP打标
         */
        @SuppressWarnings("all")
        MMP_NORMAL(0, true),
        /**
         *account打标全局活动, 旧版接口存入
         */
        @SuppressWarnings("all")
        CAMPAIGN_TYPE_GLOBAL(CampaignEnum.CampaignActivityType.CAMPAIGN_TYPE_GLOBAL.getType(), false),
        /**
         * account打标scope, 旧版接口存入
         */
        @SuppressWarnings("all")
        CAMPAIGN_TYPE_SCOPE(CampaignEnum.CampaignActivityType.CAMPAIGN_TYPE_SCOPE.getType(), true),
        /**
         * account打标cardNo, 旧版接口存入
         */
        @SuppressWarnings("all")
        CAMPAIGN_TYPE_CARDNO(CampaignEnum.CampaignActivityType.CAMPAIGN_TYPE_CARDNO.getType(), true),
        /**
         * account打标中奖活动, 旧版接口存入
         */
        @SuppressWarnings("all")
        CAMPAIGN_TYPE_WINNING(CampaignEnum.CampaignActivityType.CAMPAIGN_TYPE_WINNING.getType(), false),
        /**
         * 特殊的MMP指定account打标, 新版接口存入, MMP自行打标
         */
        @SuppressWarnings("all")
        MMP_SPECIAL(11, false),
        ;

        /**
         * Matches SegmentClass entry for entry, with the same clazz sources and the same
         * syncSiebel values (true only for MMP_NORMAL, CAMPAIGN_TYPE_SCOPE and
         * CAMPAIGN_TYPE_CARDNO).
         */
        AccountClass(int clazz, boolean syncSiebel) {
            this.clazz = clazz;
            this.syncSiebel = syncSiebel;
        }

        private final int clazz;
        private final boolean syncSiebel;

        public int getClazz() {
            return clazz;
        }

        public boolean isSyncSiebel() {
            return syncSiebel;
        }
    }

}
