/*
 * Groups four small enums used around point records, each mapping a constant to the int code it
 * carries: online versus offline channel, add versus subtract for point detail rows, the source of
 * a change, and the reconciliation state of a point order. Each enum exposes its code through one
 * getter and offers no reverse lookup, so turning a stored int back into a constant is left to
 * callers.
 */
package cn.lorrevo.mmp.common.base.enums;

/**
 * <pre>
 *    @desc    积分枚举
 * </pre>
 */
public class PointEnum {
    /**
     * 渠道线上 or 线下
     */
    public enum AppResourceType {
        /**
         * 线上
         */
        ONLINE(1),
        /**
         * 线下
         */
        OFFLINE(2);

        private int type;

        public int getType() {
            return type;
        }

        AppResourceType(int type) {
            this.type = type;
        }
    }

    /**
     * 积分明细表类型
     */
    public enum PointChangeType {
        /**
         * 积分增加
         */
        POINT_CHANGE_TYPE_ADD(1),
        /**
         * 积分减少
         */
        POINT_CHANGE_TYPE_SUB(2);
        private int type;

        public int getType() {
            return type;
        }

        PointChangeType(int type) {
            this.type = type;
        }
    }

    /**
     * 积分醉金额度变更类型
     */
    public enum OperChangeType {

        /**
         * 活动
         */
        TYPE_CAMPAIGN(1),
        /**
         * 手动
         */
        TYPE_MANUAL(2),
        /**
         * 交易
         */
        TYPE_TRANSACTION(3),
        /**
         * 转移
         */
        TYPE_TRANSFER(4),
        /**
         * 过期
         */
        TYPE_EXPIRE(5);
        private int type;

        public int getType() {
            return type;
        }

        OperChangeType(int type) {
            this.type = type;
        }
    }

    /**
     * 积分订单对账状态
     */
    public enum PointOrderCheckStatus {
        /**
         * 未对账
         */
        UN_CHECK(0),
        /**
         * 已对账
         */
        CHECKED(1),
        /**
         * 对账异常
         */
        CHECKED_ERROR(2),
        /**
         * 程序异常导致的接口未调用
         */
        ORDER_MISSING(3);

        /**
         * Codes here run 0 to 3, with UN_CHECK at 0, whereas the other enums in this class start
         * at 1.
         */
        public int getStatus() {
            return status;
        }

        PointOrderCheckStatus(int status) {
            this.status = status;
        }

        private int status;
    }
}
