/*
 * Groups one small enum per open-card order step, each mapping a constant to the Integer status
 * code that getValue returns for writing to the order row. The enums share nothing and are used
 * independently, one per status column. ActivityStatus, KmsStatus and CallbackStatus declare a
 * constant for 0. ActivateStatus, PasswordStatus, SegmentStatus, AccountStatus and ExpiresStatus
 * declare only SUCCESS with 1.
 */
package cn.lorrevo.mmp.common.base.enums;

/**
 * 开卡订单(mmp_open_card_orderinfo)各步骤状态, 值为存库的状态码
 */
public class OpenCardOrderInfoEnum {

    /** 激活状态(1:成功 0:失败) */
    public enum ActivateStatus {
        SUCCESS(1),
        ;
        /**
         * getValue returns a boxed Integer, so compare it to column values with equals rather than
         * ==.
         */
        private final Integer value;

        public Integer getValue() {
            return value;
        }

        ActivateStatus(Integer value) {
            this.value = value;
        }
    }

    /** 折扣券(活动)状态(1:成功 0:失败 2:部分成功) */
    public enum ActivityStatus {
        SUCCESS(1),
        FAILED(0),
        /**
         * Stored codes are not the ordinals: FAILED has ordinal 1 but stores 0, while
         * PARTIAL_SUCCESS has ordinal 2 and stores 2.
         */
        PARTIAL_SUCCESS(2),
        ;
        private final Integer value;

        public Integer getValue() {
            return value;
        }

        ActivityStatus(Integer value) {
            this.value = value;
        }
    }

    /** 密码状态(1:成功 0:失败) */
    public enum PasswordStatus {
        SUCCESS(1),
        ;
        private final Integer value;

        public Integer getValue() {
            return value;
        }

        PasswordStatus(Integer value) {
            this.value = value;
        }
    }

    /** KMS推送状态(1:成功 0:失败) */
    public enum KmsStatus {
        SUCCESS(1),
        FAILED(0),
        ;
        private final Integer value;

        public Integer getValue() {
            return value;
        }

        KmsStatus(Integer value) {
            this.value = value;
        }
    }

    /** 会员等级状态(1:成功 0:失败) */
    public enum SegmentStatus {
        SUCCESS(1),
        ;
        private final Integer value;

        public Integer getValue() {
            return value;
        }

        SegmentStatus(Integer value) {
            this.value = value;
        }
    }

    /** 储值账户状态(1:成功 0:失败) */
    public enum AccountStatus {
        SUCCESS(1),
        ;
        private final Integer value;

        public Integer getValue() {
            return value;
        }

        AccountStatus(Integer value) {
            this.value = value;
        }
    }

    /** 回调状态(1:成功 0:失败) */
    public enum CallbackStatus {
        SUCCESS(1),
        FAILED(0),
        ;
        private final Integer value;

        public Integer getValue() {
            return value;
        }

        CallbackStatus(Integer value) {
            this.value = value;
        }
    }

    /** 有效期处理状态(1:成功 0:失败) */
    public enum ExpiresStatus {
        SUCCESS(1),
        ;
        private final Integer value;

        public Integer getValue() {
            return value;
        }

        ExpiresStatus(Integer value) {
            this.value = value;
        }
    }
}
