/*
 * Dictionaries for member_info fields and point adjustments. PointFlag and PointAdjustType parse
 * incoming strings and throw BaseException on unknown input. PointOperateType then combines the
 * two parsed values to choose which kind of points to add or deduct. The other enums only carry
 * codes and descriptions.
 */
package cn.lorrevo.mmp.common.base.enums;

import cn.lorrevo.mmp.common.code_and_msg.CodeAndMsg;
import cn.lorrevo.mmp.common.exception.base.BaseException;

/**
 * member_info表相关字段的枚举
 */
public class MemberInfoEnum {
    public enum MemberType {
        /** generic member 和 card member */
        COMM_MEMBER(1, "泛会员"),
        CARD_MEMBER(2, "卡会员");
        private Integer value;
        private String desc;


        public Integer getValue() {
            return value;
        }

        public String getDesc() {
            return desc;
        }

        MemberType(Integer value, String desc) {
            this.value = value;
            this.desc = desc;
        }
    }

    /**
     * Uses the same Y/N codes as MemberCardEnum.IsEmployee, but has no isEmployee check.
     */
    public enum EmployeeFlag {
        IS_EMPLOYEE("Y"),
        NOT_EMPLOYEE("N"),;
        private final String value;

        public String getValue() {
            return value;
        }

        EmployeeFlag(String value) {
            this.value = value;
        }
    }

    /**
     * Distinct from the top-level MemberStatus enum in this package: values here run 1 to 4, there
     * 0 to 2.
     */
    public enum MemberStatus {
        MEMBER_NORMAL(1, "正常"),
        MEMBER_FROZEN(2, "禁用"),
        MEMBER_LOCK(3, "已锁"),
        MEMBER_EXPIRE(4, "过期");

        private Integer value;
        private String desc;


        public Integer getValue() {
            return value;
        }

        public String getDesc() {
            return desc;
        }

        MemberStatus(Integer value, String desc) {
            this.value = value;
            this.desc = desc;
        }
    }

    /**
     * 积分类型
     */
    public enum PointOperateType {
        /**
         * 扣除员工积分
         */
        EMPLOYEE_SUB,
        /**
         * 扣除普通积分
         */
        NORMAL_SUB,
        /**
         * 增加普通积分
         */
        NORMAL_ADD,
        /**
         * 扣除普通积分和员工积分
         */
        EMPLOYEE_AND_NORMAL_SUB;


        /**
         * 根据积分标志和交易枚举确定取分类型
         *
         * @return 积分类型枚举
         */

        public static PointOperateType getPointAdjustTypeByType(PointFlag pointFlag, PointAdjustType adjustType) {
            // Only TYPE_CODE_REDEMPTION leads to a deduction; any other adjustType, null included,
            // yields NORMAL_ADD whatever the pointFlag.
            if (adjustType == PointAdjustType.TYPE_CODE_REDEMPTION) {
                // 如果是扣减，判断是什么类型的扣减
                if (pointFlag == PointFlag.POINT_FLAG_EMPLOYEE) {
                    return EMPLOYEE_SUB;
                } else if (pointFlag == PointFlag.POINT_FLAG_GENERAL) {
                    return NORMAL_SUB;
                } else {
                    // Reached for POINT_FLAG_GENERAL_AND_EMPLOYEE and also for a null pointFlag.
                    return EMPLOYEE_AND_NORMAL_SUB;
                }
            } else {
                // 如果是增加，只能是普通积分增加
                return NORMAL_ADD;
            }
        }
    }

    /**
     * 积分标志
     */
    public enum PointFlag {
        /**
         * 普通积分
         */
        POINT_FLAG_GENERAL("1000"),
        /**
         * 员工积分
         */
        POINT_FLAG_EMPLOYEE("1001"),
        /**
         * 普通积分与员工积分
         */
        POINT_FLAG_GENERAL_AND_EMPLOYEE("10001001"),
        ;
        /**
         * Codes are strings: "1000" and "1001" are, as text, the NORMAL_POINT and EMPLOYEE_POINT
         * account ids of AccSpecificType, and the combined flag is the two joined.
         */
        private final String type;

        /**
         * Exact string match, so "1000" gives POINT_FLAG_GENERAL while "1000 " or null throws
         * BaseException with MEMBER_POINT_WRONG_NUM_OF_POINT.
         */
        public static PointFlag getPointFlagByType(String type) {
            for (PointFlag value : PointFlag.values()) {
                if (value.getType().equals(type)) {
                    return value;
                }
            }
            throw new BaseException(CodeAndMsg.MEMBER_POINT_WRONG_NUM_OF_POINT);
        }

        public String getType() {
            return type;
        }

        PointFlag(String type) {
            this.type = type;
        }
    }

    /**
     * 积分调整类型
     */
    public enum PointAdjustType {
        /**
         * 扣减
         */
        TYPE_CODE_REDEMPTION("Redemption", "Manual Debit"),
        /**
         * 增加
         */
        TYPE_CODE_ACCRUAL("Accrual", "Manual Credit");

        private final String code;
        /**
         * Secondary text stored beside code and read through getSubTypeCode; the lookup below
         * ignores it.
         */
        private final String subTypeCode;

        /**
         * Matches on code only, never subTypeCode: "Redemption" gives TYPE_CODE_REDEMPTION, but
         * "Manual Debit" or null throws BaseException with MEMBER_POINT_WRONG_TYPE_CODE_INFO.
         */
        public static PointAdjustType getPointAdjustTypeByType(String code) {
            for (PointAdjustType value : PointAdjustType.values()) {
                if (value.getCode().equals(code)) {
                    return value;
                }
            }
            throw new BaseException(CodeAndMsg.MEMBER_POINT_WRONG_TYPE_CODE_INFO);
        }

        public String getCode() {
            return code;
        }

        public String getSubTypeCode() {
            return subTypeCode;
        }

        PointAdjustType(String code, String subTypeCode) {
            this.code = code;
            this.subTypeCode = subTypeCode;
        }
    }

    /**
     * 交易渠道类型
     */
    public enum TxnChannelType {
        WEB("Web"),
        WECHAT("Wechat"),
        SYSTEM("System"),
        ;

        /**
         * Text form of the channel, case as written, with no lookup from text back to constant.
         */
        private final String type;

        public String getType() {
            return type;
        }

        TxnChannelType(String type) {
            this.type = type;
        }
    }


}
