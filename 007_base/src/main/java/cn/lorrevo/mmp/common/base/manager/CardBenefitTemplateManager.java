/*
 * Fetches a single card benefit template. selectOne derives a key from the current brand, channel
 * and channel app ids and the query's template id. It passes the query, the entity class, the
 * mapper and that key to ManagerUtils.selectOne and returns that result unchanged.
 */
package cn.lorrevo.mmp.common.base.manager;

import cn.lorrevo.mmp.common.base.domain.entity.CardBenefitTemplate;
import cn.lorrevo.mmp.common.base.mapper.CardBenefitTemplateMapper;
import cn.lorrevo.mmp.common.constant.RedisKey;
import cn.lorrevo.mmp.common.util.AppInfoUtils;
import cn.lorrevo.mmp.common.util_inject.ManagerUtils;
import cn.lorrevo.mmp.common.util_inject.RedisUtil;

import org.springframework.stereotype.Component;

@Component
public class CardBenefitTemplateManager {

    private final CardBenefitTemplateMapper cardBenefitTemplateMapper;

    private final ManagerUtils managerUtils;

    private final RedisUtil redisUtil;


    public CardBenefitTemplate selectOne(CardBenefitTemplate cardBenefitTemplateQuery){
        // The arguments fill CARD_BENEFIT_TEMPLATE_KEY in this order. If the template uses all
        // four, the key varies with brand, channel and channel app as well as with the template
        // id.
        String key = String.format(RedisKey.CARD_BENEFIT_TEMPLATE_KEY.getKey(),
                AppInfoUtils.getBrandId(),
                AppInfoUtils.getChannelId(),
                AppInfoUtils.getChannelAppId(),
                cardBenefitTemplateQuery.getCardBenefitTemplateId());
        return managerUtils.selectOne(cardBenefitTemplateQuery, CardBenefitTemplate.class, cardBenefitTemplateMapper, key);
    }

    public CardBenefitTemplateManager(CardBenefitTemplateMapper cardBenefitTemplateMapper, ManagerUtils managerUtils, RedisUtil redisUtil) {
        this.cardBenefitTemplateMapper = cardBenefitTemplateMapper;
        this.managerUtils = managerUtils;
        this.redisUtil = redisUtil;
    }
}
