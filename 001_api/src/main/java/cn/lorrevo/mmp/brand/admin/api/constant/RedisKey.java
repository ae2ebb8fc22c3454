package cn.lorrevo.mmp.brand.admin.api.constant;

/**
 * Redis key names; the same names as mmp-brand-api uses, so the card pool this service fills
 * ("mmp:brand:card_info:{cardTemplateId}:{cardBatchNo}") is the one mmp-brand-api takes cards from.
 */
public final class RedisKey {

    private static final String PREFIX = "mmp:brand:";

    private RedisKey() {
    }

    public static String getCardInfoCacheKey(Long cardTemplateId, String cardBatchNo) {
        return PREFIX + "card_info:" + cardTemplateId + ":" + cardBatchNo;
    }

    public static String getGenerateBatchNoStatusKey(String cardBatchNo) {
        return PREFIX + "generate_batch_no_status:" + cardBatchNo;
    }

    public static String getCardTemplateDistributedLock(Long cardTemplateId) {
        return PREFIX + "card_template_lock:" + cardTemplateId;
    }

    public static String getCardTemplateLastNumKey(Long cardTemplateId) {
        return PREFIX + "card_template_last_num:" + cardTemplateId;
    }
}
