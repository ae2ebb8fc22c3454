/*
 * Fixed set of member segments keyed by segment number, each with a display description; the
 * lookup by number scans values() in declaration order.
 */
package cn.lorrevo.mmp.common.base.enums;

/**
 * 分群常量
 *
 */
public enum SegSpecificType {

    /**
     * 未激活会员
     */
    TIER_3(3, "未激活"),


    /**
     * 潮流小主
     */
    TIER_4(4, "潮流小主"),

    /**
     * 闪亮达人
     */
    TIER_7(7, "闪亮达人"),

    /**
     * 时尚教主
     */
    TIER_8(8, "时尚教主"),

    ;

    private final Integer segmentNo;
    private final String segmentDesc;

    SegSpecificType(Integer segmentNo, String segmentDesc) {
        this.segmentNo = segmentNo;
        this.segmentDesc = segmentDesc;
    }

    /**
     * An unknown number, for example 5, returns null; a null argument throws NullPointerException
     * because equals is called on it.
     */
    public static SegSpecificType getSegSpecificTypeBySegmentNo(Integer segmentNo) {
        for (SegSpecificType segSpecificType : values()) {
            if (segmentNo.equals(segSpecificType.getSegmentNo())) {
                return segSpecificType;
            }
        }
        return null;
    }

    public Integer getSegmentNo() {
        return segmentNo;
    }

    public String getSegmentDesc() {
        return segmentDesc;
    }

}
