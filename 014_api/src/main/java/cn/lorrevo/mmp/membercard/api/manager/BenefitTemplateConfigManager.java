/*
 * Builds a benefit template's configuration DTO by reading a Redis cache first and, on a miss,
 * loading the template row and the channel app's callback URL. The cache key is scoped by the
 * caller's brand, channel and channel app, which come from AppInfoUtils, plus the template id. A
 * result that is built fresh is written back to Redis for five minutes, so a template or callback
 * URL change can take up to five minutes to show. A missing template throws OpenCardException
 * instead of returning null.
 */
package cn.lorrevo.mmp.membercard.api.manager;

import cn.lorrevo.mmp.common.api.Response;
import cn.lorrevo.mmp.common.base.domain.dto.BenefitTemplateConfigDTO;
import cn.lorrevo.mmp.common.base.domain.entity.BenefitTemplate;
import cn.lorrevo.mmp.common.base.manager.BenefitTemplateManager;
import cn.lorrevo.mmp.common.base.manager.CallbackUrlConfigManager;
import cn.lorrevo.mmp.common.code_and_msg.CodeAndMsg;
import cn.lorrevo.mmp.common.constant.RedisKey;
import cn.lorrevo.mmp.common.util.AppInfoUtils;
import cn.lorrevo.mmp.common.util_inject.RedisUtil;
import cn.lorrevo.mmp.membercard.api.exception.OpenCardException;
import cn.lorrevo.mmp.membercard.api.feign.CallbackConfigFeignClient;
import cn.lorrevo.mmp.membercard.api.feign.data.CallbackConfigQueryResponseData;

import com.alibaba.fastjson.JSON;

import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * 会员权益模板配置服务层
 */
@Service
public class BenefitTemplateConfigManager {

    private static final Logger logger = LoggerFactory.getLogger(BenefitTemplateConfigManager.class);

    /**
     * Finds the BenefitTemplate row by its id.
     */
    private final BenefitTemplateManager benefitTemplateManager;
    private final CallbackUrlConfigManager callbackUrlConfigManager;
    /**
     * Remote lookup of the callback URL for the current channel app.
     */
    private final CallbackConfigFeignClient callbackConfigFeignClient;
    /**
     * Holds the JSON-serialised DTO under the scoped cache key.
     */
    private final RedisUtil redisUtil;

    /**
     * 根据 权益模板id 获取会员权益模板配置
     *
     * @param equityId 权益模板主键
     * @return 权益模板配置DTO
     * @throws Exception 异常
     */
    public BenefitTemplateConfigDTO getBenefitTemplateConfig(Integer equityId) throws Exception {
        // The key is formatted from the RedisKey pattern in this order: brand id, channel id,
        // channel app id, then template id, so two channel apps never share an entry.
        String key = String.format(RedisKey.BENEFIT_TEMPLATE_CONFIG.getKey(), AppInfoUtils.getBrandId(),
                AppInfoUtils.getChannelId(), AppInfoUtils.getChannelAppId(), equityId);
        String redisJsonStr = redisUtil.get(key);
        // An entry is used only if it is non-blank and parses to a non-null DTO; otherwise the
        // method falls through and rebuilds the value.
        if (StringUtils.isNotBlank(redisJsonStr)) {
            BenefitTemplateConfigDTO redisObj = JSON.parseObject(redisJsonStr, BenefitTemplateConfigDTO.class);
            if (redisObj != null) {
                return redisObj;
            }
        }

        // The query filters only by template id, without the brand and channel fields used in the
        // cache key.
        BenefitTemplate benefitTemplateQuery = BenefitTemplate.builder()
                .benefitTemplateId(equityId)
                .build();

        BenefitTemplate benefitTemplateResult = benefitTemplateManager.selectOne(benefitTemplateQuery);
        if (benefitTemplateResult == null) {
            // A missing template is an error here, so nothing is cached for an unknown id and
            // every such call reaches the database.
            throw new OpenCardException(CodeAndMsg.OPEN_CARD_INFO_WRONG_PARAM_RESULT);
        }

        // This runs on every cache miss; when the remote service fails, the fallback returns an
        // error Response instead of throwing.
        Response<CallbackConfigQueryResponseData> callbackConfigResponse = callbackConfigFeignClient.getCallbackConfig(AppInfoUtils.getChannelAppId());
        CallbackConfigQueryResponseData callbackUrlConfig = callbackConfigResponse.getData();

        BenefitTemplateConfigDTO result = new BenefitTemplateConfigDTO();
        // Copies the template properties with matching names into the DTO before the callback URL
        // is applied.
        BeanUtils.copyProperties(benefitTemplateResult, result);
        // The callback URL is set only when the config and its URL are both non-null; otherwise
        // the DTO keeps whatever the property copy gave it.
        if (callbackUrlConfig != null && callbackUrlConfig.getCallbackUrl() != null) {
            result.setCallbackUrl(callbackUrlConfig.getCallbackUrl());
        }
        // The five-minute TTL limits how long a stale template or callback URL can be served.
        redisUtil.setEx(key, JSON.toJSONString(result), 5L, TimeUnit.MINUTES);
        return result;
    }

    /**
     * Spring uses this constructor to inject all four collaborators.
     */
    public BenefitTemplateConfigManager(BenefitTemplateManager benefitTemplateManager, CallbackUrlConfigManager callbackUrlConfigManager, CallbackConfigFeignClient callbackConfigFeignClient, RedisUtil redisUtil) {
        this.benefitTemplateManager = benefitTemplateManager;
        this.callbackUrlConfigManager = callbackUrlConfigManager;
        this.callbackConfigFeignClient = callbackConfigFeignClient;
        this.redisUtil = redisUtil;
    }
}
