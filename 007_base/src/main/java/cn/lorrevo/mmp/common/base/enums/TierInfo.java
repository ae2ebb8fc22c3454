/*
 * Defines the three member tiers, each tied to the segment that stores it, a name, a title and a
 * hierarchy rank. Lookups find a tier from a segment number or a name and throw when nothing
 * matches. compare turns the ranks of two tiers into a TierAction.
 */
package cn.lorrevo.mmp.common.base.enums;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 等级信息枚举
 *
 */
public enum TierInfo {

    /**
     * Base等级
     */
    BASE(4, "Base", "潮流小主", 1),
    /**
     * Elite等级
     */
    ELITE(8, "Elite", "闪亮达人", 2),
    /**
     * Elite Plus等级
     */
    ELITE_PLUS(7, "Elite Plus", "时尚教主", 3);

    private static final Logger logger = LoggerFactory.getLogger(TierInfo.class);
    //等级存储的segment
    private final Integer segmentNo;
    //等级名称
    private final String tierName;
    //等级名称对应的小标题
    private final String tierNameTitle;
    // 等级高低
    private final int hierarchy;

    /**
     * The rank order is BASE 1, ELITE 2, ELITE_PLUS 3, which does not follow the segment numbers
     * (4, 8, 7). Ordering must therefore use hierarchy, not segmentNo.
     */
    TierInfo(Integer segmentNo, String tierName, String tierTitle, final Integer hierarchy) {
        this.segmentNo = segmentNo;
        this.tierName = tierName;
        this.tierNameTitle = tierTitle;
        this.hierarchy = hierarchy;
    }

    /**
     * 由segment获取等级信息
     *
     * @param segmentNo 会员查询到的等级segment
     * @return TierInfo 等级信息
     */
    public static TierInfo getTierBySegmentNo(Integer segmentNo) {
        // Uses equals on the stored number, so a null or unknown segmentNo such as 3 throws
        // RuntimeException instead of returning null.
        for (TierInfo tier : TierInfo.values()) {
            if (tier.getSegmentNo().equals(segmentNo)) {
                return tier;
            }
        }
        logger.debug("");
        throw new RuntimeException("");
    }

    /**
     * 由等级名字获取等级信息
     *
     * @param name mmp的资格等级名字
     * @return TierInfo 等级信息
     */
    public static TierInfo getTierByTierName(String name) {
        for (TierInfo tier : TierInfo.values()) {
            // Needs an exact, case-sensitive name such as Elite Plus; a null name throws
            // NullPointerException.
            if (name.equals(tier.getTierName())) {
                return tier;
            }
        }
        logger.debug("");
        throw new RuntimeException("");
    }

    /**
     * 对比两个等级的大小，sourceTier，相对于targetTier ，是大了还是小了
     *
     * @param sourceTier 对比源
     * @param targetTier 目标对比源
     * @return 两个等级的比较结果
     */
    public static TierAction compare(TierInfo sourceTier, TierInfo targetTier) {
        // Defaults to KEEP when the ranks are equal. Source ELITE_PLUS (3) with target BASE (1)
        // gives DEGRADE, and swapping the two gives UPGRADE.
        TierAction tierAction = TierAction.KEEP;
        if (sourceTier.getHierarchy() > targetTier.getHierarchy()) {
            tierAction = TierAction.DEGRADE;
        } else if (sourceTier.getHierarchy() < targetTier.getHierarchy()) {
            tierAction = TierAction.UPGRADE;
        }
        return tierAction;
    }

    public Integer getSegmentNo() {
        return segmentNo;
    }

    public String getTierName() {
        return tierName;
    }

    public String getTierNameTitle() {
        return tierNameTitle;
    }

    public int getHierarchy() {
        return hierarchy;
    }

}
