/*
 * Maps integer activity type codes to four activity kinds with Chinese descriptions;
 * valueOf(Integer) turns a stored code back into its constant.
 */
package cn.lorrevo.mmp.membercard.api.wsmcp.activity_new.constant;

/**
 * @Description 活动类型
 **/
public class ActivityEnum {
    public enum ActivityType {
        WSMCP(1, "优惠券"),
        YOUKU(2, "优酷"),
        MANGOTV(3, "芒果TV"),
        BAIDULIBRARY(4, "百度文库");
        private Integer value;
        private String desc;

        /**
         * Overloads the built-in valueOf(String); codes outside 1 to 4 throw a checked Exception,
         * and null fails with NullPointerException when the switch unboxes it.
         */
        public static ActivityType valueOf(Integer value) throws Exception {
            switch (value) {
                case 1:
                    return WSMCP;
                case 2:
                    return YOUKU;
                case 3:
                    return MANGOTV;
                case 4:
                    return BAIDULIBRARY;
                default:
                    throw new Exception("Activity Type Wrong");
            }
        }

        public Integer getValue() {
            return this.value;
        }

        public String getDesc() {
            return this.desc;
        }

        private ActivityType(Integer value, String desc) {
            this.value = value;
            this.desc = desc;
        }
    }


}
