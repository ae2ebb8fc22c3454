/*
 * Groups the numeric codes and labels for audit tasks. Status covers the review states 1 to 3, and
 * Type covers what is being audited, 1 to 4.
 */
package cn.lorrevo.mmp.brand.domain.constant;

/**
 * 审核任务的常量
 *
 */
public interface AuditTaskConstant {
    /**
     * There is no lookup from an int, so callers compare stored codes against getStatus().
     */
    public enum Status {
        PENDING(1, "待审核"),
        APPROVED(2, "已通过"),
        REJECTED(3, "已驳回");

        private int status;
        private String desc;

        public int getStatus() {
            return status;
        }

        public String getDesc() {
            return desc;
        }

        private Status(int status, String desc) {
            this.status = status;
            this.desc = desc;
        }
    }

    /**
     * Codes start at 1 and are independent of Status codes, so a 2 means something different in
     * each enum.
     */
    public enum Type {
        /**
         * 开卡权益模板
         */
        OPEN_CARD_COUPON_TEMPLATE(1, "开卡权益模板"),
        /**
         * 卡会员权益模板
         */
        CARD_COUPON_TEMPLATE(2, "卡会员权益模板"),
        /**
         * 人工调分
         */
        MANUAL_OPERATE_POINT(3, "人工调分"),
        /**
         * 批量调分
         */
        BATCH_OPERATE_POINT(4, "批量调分");

        private int type;
        private String desc;

        /**
         * Returns the numeric code, e.g. BATCH_OPERATE_POINT gives 4.
         */
        public int getType() {
            return type;
        }

        public String getDesc() {
            return desc;
        }

        private Type(int type, String desc) {
            this.type = type;
            this.desc = desc;
        }
    }
}
