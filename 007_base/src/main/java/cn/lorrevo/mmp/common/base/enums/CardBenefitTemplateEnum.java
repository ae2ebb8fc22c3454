/*
 * Dictionary of card-benefit template flags: free versus sale, whether points are given, and
 * template status, each exposing its stored integer through getValue with no reverse lookup.
 */
package cn.lorrevo.mmp.common.base.enums;

public class CardBenefitTemplateEnum {

    /** 是否免费(0:免费 1:售卖) */
    public enum IsSale {
        FREE(0),
        SALE(1),;
        private final Integer value;

        public Integer getValue() {
            return value;
        }

        IsSale(Integer value) {
            this.value = value;
        }
    }

    /** 积分赠送标记(1:赠送 0:不赠送) */
    public enum MemberPointFlag {
        /**
         * GIVE is 1 and NOT_GIVE is 0, the reverse of IsSale, where the first constant is 0.
         */
        GIVE(1),
        NOT_GIVE(0),;
        private final Integer value;

        public Integer getValue() {
            return value;
        }

        MemberPointFlag(Integer value) {
            this.value = value;
        }
    }

    /** 状态(0:禁用 1:启用 2:不启用) */
    public enum Status {
        /** 禁用 */
        DISABLED(0),
        /** 启用 */
        ENABLED(1),
        /** 不启用 */
        NOT_ENABLED(2),
        ;
        private final Integer value;

        public Integer getValue() {
            return value;
        }

        Status(Integer value) {
            this.value = value;
        }
    }
}
