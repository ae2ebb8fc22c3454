/*
 * Lists segments with fixed meanings, each with its segment number, a label and whether the
 * operation interface may act on it. One lookup searches only the protected entries (canOperate
 * false, segments 3, 4, 7 and 8), and the other searches all entries. A static list names the
 * segments whose changes matter for tier tracking.
 */
package cn.lorrevo.mmp.common.base.enums;

import java.util.Arrays;
import java.util.List;

@SuppressWarnings("all")
public enum SegSpecificType {
    TIER_3(3, "未激活", false),
    TIER_4(4, "潮流小主", false),
    TIER_7(7, "时尚教主", false),
    TIER_8(8, "闪亮达人", false),
    VIP(9, "VIP+", true),
    BIRTH_MONTH(5, "生日月", true),
    EMPLOYEE(6, "员工", true),
    TRIAL_CARD(111,"试用卡",true),
    MSG1_LOCK(104,"MSG1的锁的segment",true);

    //segment id
    private final Integer segmentNo;
    // segment名称
    private final String segmentDesc;
    //是否可以被调用接口操作
    private final boolean canOperate;

    // 关注等级变化的segments
    public static final List<Integer> MC_ATTENTION_SEGMENTS_NOS = Arrays.asList(TIER_4.segmentNo, TIER_7.segmentNo, TIER_8.segmentNo, EMPLOYEE.segmentNo, VIP.segmentNo, TRIAL_CARD.segmentNo);

    SegSpecificType(Integer segmentNo, String segmentDesc, boolean canOperate) {
        this.segmentNo = segmentNo;
        this.segmentDesc = segmentDesc;
        this.canOperate = canOperate;
    }

    /**
     * Matches only entries with canOperate false, so 9 (VIP) returns null, as does any unknown
     * number; a null segmentNo throws NullPointerException.
     */
    public static SegSpecificType getSegSpecificTypeBySegmentNo(Integer segmentNo) {
        for (SegSpecificType segSpecificType : SegSpecificType.values()) {
            if (!segSpecificType.isCanOperate() && segmentNo.equals(segSpecificType.getSegmentNo())) {
                return segSpecificType;
            }
        }
        return null;
    }

    /**
     * Matches every entry whatever its canOperate value, so 9 returns VIP; a null segmentNo also
     * throws here.
     */
    public static SegSpecificType getAllSegSpecificTypeBySegmentNo(Integer segmentNo) {
        for (SegSpecificType segSpecificType : SegSpecificType.values()) {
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

    public boolean isCanOperate() {
        return canOperate;
    }
}
