/*
 * Builds a card's benefit template configuration DTO, using a Redis cache only when
 * SystemProperties enables caching. On a miss, or when caching is off, it loads the
 * CardBenefitTemplate scoped to the caller's brand, channel and channel app from AppInfoUtils. It
 * then adds the callback URL fetched from the global API. The freshly built DTO is always written
 * to Redis for five minutes, even when caching is off. A card with no template gives null rather
 * than an exception.
 */
package cn.lorrevo.mmp.membercard.api.manager;

import cn.lorrevo.mmp.common.api.Response;
import cn.lorrevo.mmp.common.base.domain.dto.CardBenefitTemplateConfigDTO;
import cn.lorrevo.mmp.common.base.domain.entity.CardBenefitTemplate;
import cn.lorrevo.mmp.common.base.manager.CallbackUrlConfigManager;
import cn.lorrevo.mmp.common.base.manager.CardBenefitTemplateManager;
import cn.lorrevo.mmp.common.constant.RedisKey;
import cn.lorrevo.mmp.common.util.AppInfoUtils;
import cn.lorrevo.mmp.common.util_inject.RedisUtil;
import cn.lorrevo.mmp.membercard.api.config.SystemProperties;
import cn.lorrevo.mmp.membercard.api.feign.CallbackConfigFeignClient;
import cn.lorrevo.mmp.membercard.api.feign.data.CallbackConfigQueryResponseData;

import com.alibaba.fastjson.JSON;

import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

@Service
public class CardBenefitTemplateConfigManager {

    private static final Logger logger = LoggerFactory.getLogger(CardBenefitTemplateConfigManager.class);

    /**
     * Supplies the useCache switch that decides whether a cached entry may be returned.
     */
    private final SystemProperties systemProperties;
    /**
     * Finds CardBenefitTemplate rows.
     */
    private final CardBenefitTemplateManager cardCouponTemplateManager;
    private final CallbackUrlConfigManager callbackUrlConfigManager;
    private final CallbackConfigFeignClient callbackConfigFeignClient;
    private final RedisUtil redisUtil;

    /**
     * 根据 卡id 获取会员卡权益模板配置，开启缓存时优先读取缓存，未找到模板返回null
     */
    public CardBenefitTemplateConfigDTO getCardBenefitTemplateConfig(Integer cardId){
        // The key is built from the brand id, channel id, channel app id and card id, in that
        // order.
        String key = String.format(RedisKey.CARD_BENEFIT_TEMPLATE_CONFIG.getKey(), AppInfoUtils.getBrandId(),
                AppInfoUtils.getChannelId(), AppInfoUtils.getChannelAppId(), cardId);
        // Redis is read before the useCache switch is checked, so a cache lookup is made even when
        // caching is disabled.
        String redisJsonStr = redisUtil.get(key);
        // Both tests must pass for a cache hit. For example, with useCache false, a stored entry
        // is ignored and each call goes to the database and the remote service.
        if(StringUtils.isNotBlank(redisJsonStr) && systemProperties.getUseCache()){
            CardBenefitTemplateConfigDTO redisObj = JSON.parseObject(redisJsonStr,CardBenefitTemplateConfigDTO.class);
            // A cached string that parses to null falls through and the value is rebuilt.
            if (redisObj != null) {
                return redisObj;
            }
        }

        // Unlike the key alone, the query also pins brand, channel and channel app, so a card id
        // under another brand or channel app finds nothing.
        CardBenefitTemplate cardBenefitTemplateQuery = CardBenefitTemplate.builder()
                .cardBenefitTemplateId(cardId)
                .brandId(AppInfoUtils.getBrandId())
                .channelId(AppInfoUtils.getChannelId())
                .channelAppId(AppInfoUtils.getChannelAppId())
                .build();

        CardBenefitTemplate cardCouponTemplateResult = cardCouponTemplateManager.selectOne(cardBenefitTemplateQuery);
        // Returns null without caching, so repeated lookups of a card with no template always
        // reach the database.
        if (cardCouponTemplateResult == null) {
            return null;
        }

        // Called on every rebuild; if the remote call fails, the fallback's error Response has no
        // usable callback URL.
        Response<CallbackConfigQueryResponseData> callbackConfigResponse = callbackConfigFeignClient.getCallbackConfig(AppInfoUtils.getChannelAppId());
        CallbackConfigQueryResponseData callbackUrlConfig = callbackConfigResponse.getData();

        CardBenefitTemplateConfigDTO result = new CardBenefitTemplateConfigDTO();
        // Copies same-named template properties first, so the callback URL below overrides any
        // copied value.
        BeanUtils.copyProperties(cardCouponTemplateResult, result);
        // The callback URL is applied only when both the config and its URL are non-null.
        if (callbackUrlConfig != null && callbackUrlConfig.getCallbackUrl() != null) {
            result.setCallbackUrl(callbackUrlConfig.getCallbackUrl());
        }
        // This write happens whatever the useCache setting, so turning caching on later can serve
        // entries written while it was off.
        redisUtil.setEx(key, JSON.toJSONString(result), 5L, TimeUnit.MINUTES);
        return result;
    }

    /**
     * Spring uses this constructor to inject the five collaborators.
     */
    public CardBenefitTemplateConfigManager(SystemProperties systemProperties, CardBenefitTemplateManager cardCouponTemplateManager, CallbackUrlConfigManager callbackUrlConfigManager, CallbackConfigFeignClient callbackConfigFeignClient, RedisUtil redisUtil) {
        this.systemProperties = systemProperties;
        this.cardCouponTemplateManager = cardCouponTemplateManager;
        this.callbackUrlConfigManager = callbackUrlConfigManager;
        this.callbackConfigFeignClient = callbackConfigFeignClient;
        this.redisUtil = redisUtil;
    }
}
