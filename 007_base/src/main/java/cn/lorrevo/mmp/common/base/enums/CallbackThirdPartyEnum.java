/*
 * Groups the codes used in third-party callbacks: the kind of callback, and the result status of a
 * card-opening or benefit-granting callback. Each nested enum only stores a boxed integer and has
 * no lookup from code back to constant.
 */
package cn.lorrevo.mmp.common.base.enums;

/**
 * 第三方回调接口enum配置
 */
public class CallbackThirdPartyEnum {
    private CallbackThirdPartyEnum() {
    }

    /**
     * 回调类型：【开卡】、【发放权益】
     */
    public enum CallbackType {
        /** 开卡 */
        CARD(0),
        /** 发放权益 */
        BENEFIT(1),;

        /**
         * These codes start at 0, whereas CallbackConfigEnum.CallbackType numbers the same two
         * kinds 1 and 2, so the two enums cannot be swapped by value.
         */
        private final Integer type;

        public Integer getType() {
            return type;
        }

        CallbackType(Integer type) {
            this.type = type;
        }
    }

    /**
     * 开卡回调的状态
     */
    public enum OpenCardStatus {
        /** 成功 */
        SUCCESS(0),
        FAILED_PWD(1),
        /** 失败 */
        FAILED(2),;

        private final Integer status;

        public Integer getStatus() {
            return status;
        }

        OpenCardStatus(Integer status) {
            this.status = status;
        }
    }

    /**
     * 发放权益回调的状态
     */
    public enum BenefitStatus {
        /** 成功 */
        SUCCESS(0),
        /** 失败 */
        FAILED(1),;

        private final Integer status;

        public Integer getStatus() {
            return status;
        }

        BenefitStatus(Integer status) {
            this.status = status;
        }
    }
}
