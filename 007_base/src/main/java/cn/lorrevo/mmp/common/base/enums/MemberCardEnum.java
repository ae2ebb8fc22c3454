/*
 * Dictionary of member-card fields: card type, employee flag, frozen-point state and main-card
 * flag. Only IsEmployee and IsMajor add checks, and both compare from the constant's side, so null
 * input yields false.
 */
package cn.lorrevo.mmp.common.base.enums;

/**
 * 会员卡信息的字典
 */
public class MemberCardEnum {
    /** 卡类型(1:Physical Card 2:Electric Card 3:Trial Card) */
    public enum CardType {
        /** 实体卡 */
        PHYSICAK_CARD(1),
        /** 电子卡 */
        ELECTRIC_CARD(2),
        /** 试用卡 */
        TRIAL_CARD(3);

        /**
         * Codes 1 to 3 in declaration order; there is no lookup from code back to constant.
         */
        private final Integer value;

        public Integer getValue() {
            return value;
        }

        CardType(Integer value) {
            this.value = value;
        }
    }

    /** 是否员工(Y:员工 N:非员工) */
    public enum IsEmployee {
        IS_EMPLOYEE("Y"),
        NOT_EMPLOYEE("N"),;
        private final String value;

        /**
         * True only for exactly "Y"; "y", "N" and null all give false.
         */
        public static boolean isEmployee(String value){
                return IS_EMPLOYEE.getValue().equals(value);
            }

        public String getValue() {
            return value;
        }

        IsEmployee(String value) {
            this.value = value;
        }
    }

    /** 冻结积分状态(0:未冻结 1:冻结) */
    public enum FreezePointStatus {
        /** 未冻结 */
        POINT_NOT_FREEZE(0),
        /** 冻结 */
        POINT_FREEZE(1),
        ;
        private final Integer value;

        public Integer getValue() {
            return value;
        }

        FreezePointStatus(Integer value) {
            this.value = value;
        }
    }

    /** 是否主卡:2-用户设置的主卡 1-程序计算的主卡 0-否 */
    public enum IsMajor {
        /**
         * Both 2 (set by the user) and 1 (computed by the program) count as a main card in
         * isMajorCard.
         */
        IS_MAJOR_BY_USER(2, "主卡--用户设置"),
        /** 主卡 */
        IS_MAJOR(1, "主卡--程序计算"),
        /** 非主卡 */
        NOT_MAJOR(0, "非主卡"),
        ;
        private Integer value;
        private String desc;

        /**
         * Example: 2 and 1 return true, 0 returns false, and a null value returns false rather
         * than throwing.
         */
        public static boolean isMajorCard(Integer value) {
            return IS_MAJOR_BY_USER.getValue().equals(value) || IS_MAJOR.getValue().equals(value);
        }
        
        public Integer getValue() {
            return value;
        }

        public String getDesc() {
            return desc;
        }

        IsMajor(Integer value, String desc) {
            this.value = value;
            this.desc = desc;
        }
    }
}
