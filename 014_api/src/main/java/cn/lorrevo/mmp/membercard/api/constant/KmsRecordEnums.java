/*
 * Holds two int-coded enums, one for execution status and one for order type. The private
 * constructor stops the holder itself from being instantiated.
 */
package cn.lorrevo.mmp.membercard.api.constant;

import lombok.Getter;

public class KmsRecordEnums {

    private KmsRecordEnums() {
    }

    /**
     * 执行状态
     */
    @Getter
    public enum Status {
        //1:成功
        SUCCESS(1),
        //0:失败
        FAILED(0);

        /**
         * This value, not ordinal(), puts SUCCESS at 1 and FAILED at 0.
         */
        private final int status;

        Status(int status) {
            this.status = status;
        }
    }

    /**
     * 订单类型: 1卡，2权益
     */
    @Getter
    public enum OrderType {
        //1卡
        CARD(1),
        //2权益
        BENEFIT(2);

        private final int orderType;

        OrderType(int orderType) {
            this.orderType = orderType;
        }
    }
}
