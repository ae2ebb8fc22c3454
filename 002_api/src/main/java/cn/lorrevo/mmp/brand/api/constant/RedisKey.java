/*
 * Builds the Redis keys of the brand API, all under the mmp:brand: prefix. Card pool keys nest the
 * template id and then the batch number. When a brand is given, its id is appended last, so one
 * template pattern ending in a wildcard matches every batch of that template. The other keys cover
 * async pool-build status, batch generation status, a per-template lock, a per-template
 * last-number counter, and default-member query caches scoped by brand, channel and channel app. A
 * null part is concatenated as the text null.
 */
package cn.lorrevo.mmp.brand.api.constant;

/**
 * Redis 键名。静态卡池键为 "mmp:brand:card_info:{卡模板ID}:{批次号}"（带品牌时末尾再加 ":{品牌ID}"），
 * 所以 getCardInfoCacheKeyPattern 按卡模板匹配到它的全部批次。
 */
public final class RedisKey {

    private static final String PREFIX = "mmp:brand:";

    private RedisKey() {
    }

    public static String getCardInfoCacheKey(Long cardTemplateId, String cardBatchNo) {
        return PREFIX + "card_info:" + cardTemplateId + ":" + cardBatchNo;
    }

    public static String getCardInfoCacheKey(Integer brandId, Long cardTemplateId, String cardBatchNo) {
        // Example: brand 5, template 12 and batch B1 give mmp:brand:card_info:12:B1:5. Because the
        // brand comes last, the template pattern still matches this key.
        return getCardInfoCacheKey(cardTemplateId, cardBatchNo) + ":" + brandId;
    }

    public static String getCardInfoCacheKeyPattern(Long cardTemplateId) {
        // For template 12 this matches mmp:brand:card_info:12:B1 and mmp:brand:card_info:12:B1:5
        // alike. The colon after the id keeps it from matching template 120.
        return PREFIX + "card_info:" + cardTemplateId + ":*";
    }

    public static String getCardInfoCacheAsyncStatusKey(Integer brandId, String timestamp) {
        // Each async build run gets its own key through the timestamp string, so earlier runs stay
        // readable.
        return PREFIX + "card_info_async_status:" + brandId + ":" + timestamp;
    }

    public static String getGenerateBatchNoStatusKey(String cardBatchNo) {
        return PREFIX + "generate_batch_no_status:" + cardBatchNo;
    }

    public static String getCardTemplateDistributedLock(Long cardTemplateId) {
        // One key per template, shared by every caller that takes this lock.
        return PREFIX + "card_template_lock:" + cardTemplateId;
    }

    public static String getCardTemplateLastNumKey(Long cardTemplateId) {
        return PREFIX + "card_template_last_num:" + cardTemplateId;
    }

    public static String getQueryDefaultMobileNoKey(Integer brandId, Integer channelId, Integer channelAppId, String mobileNo) {
        return queryDefaultKey("mobile_no", brandId, channelId, channelAppId, mobileNo);
    }

    public static String getQueryDefaultDynamicCodeNoKey(Integer brandId, Integer channelId, Integer channelAppId, String dynamicCode) {
        return queryDefaultKey("dynamic_code", brandId, channelId, channelAppId, dynamicCode);
    }

    public static String getQueryDefaultAppUserIdKey(Integer brandId, Integer channelId, Integer channelAppId, String appUserId) {
        return queryDefaultKey("app_user_id", brandId, channelId, channelAppId, appUserId);
    }

    public static String getQueryDefaultMemberCardNoKey(Integer brandId, Integer channelId, Integer channelAppId, String memberCardNo) {
        return queryDefaultKey("member_card_no", brandId, channelId, channelAppId, memberCardNo);
    }

    public static String getCommQueryDefaultMemberIdKey(Integer brandId, Integer channelId, Integer channelAppId, String memberId) {
        // The comm_ types keep these caches apart from the plain mobile_no and app_user_id keys
        // that hold the same value.
        return queryDefaultKey("comm_member_id", brandId, channelId, channelAppId, memberId);
    }

    public static String getCommQueryDefaultMobileNoKey(Integer brandId, Integer channelId, Integer channelAppId, String mobileNo) {
        return queryDefaultKey("comm_mobile_no", brandId, channelId, channelAppId, mobileNo);
    }

    public static String getCommQueryDefaultAppUserIdKey(Integer brandId, Integer channelId, Integer channelAppId, String appUserId) {
        return queryDefaultKey("comm_app_user_id", brandId, channelId, channelAppId, appUserId);
    }

    private static String queryDefaultKey(String type, Integer brandId, Integer channelId, Integer channelAppId, String value) {
        // Example: type mobile_no, brand 5, channel 2, app 3 and value x give
        // mmp:brand:query_default:mobile_no:5:2:3:x.
        return PREFIX + "query_default:" + type + ":" + brandId + ":" + channelId + ":" + channelAppId + ":" + value;
    }
}
