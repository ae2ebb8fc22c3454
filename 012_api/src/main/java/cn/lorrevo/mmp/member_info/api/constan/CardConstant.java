/*
 * Holds shared card constants: a maximum count of one, stage codes "1" to "3", and a cache type
 * code "1".
 */
package cn.lorrevo.mmp.member_info.api.constan;

public class CardConstant {

    public static final Integer ENABLE_CARD_MAX_NUM = 1;

    public static final String REPLACE_SIEBLE_STAGE_1 = "1";

    public static final String REPLACE_SIEBLE_STAGE_2 = "2";

    public static final String REPLACE_SIEBLE_STAGE_3 = "3";

    public static final String REALTIME_CACHE_TYPE = "1";


}
