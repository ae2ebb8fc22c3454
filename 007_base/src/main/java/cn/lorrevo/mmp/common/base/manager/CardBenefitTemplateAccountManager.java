/*
 * Looks up the account rows tied to one card benefit template. select builds a key from the
 * current brand, channel and channel app ids plus the query's template id. It then hands the
 * query, the entity class, the mapper and that key to ManagerUtils.select, and returns the list
 * that call produces.
 */
package cn.lorrevo.mmp.common.base.manager;

import cn.lorrevo.mmp.common.base.domain.entity.CardBenefitTemplateAccount;
import cn.lorrevo.mmp.common.base.mapper.CardBenefitTemplateAccountMapper;
import cn.lorrevo.mmp.common.constant.RedisKey;
import cn.lorrevo.mmp.common.util.AppInfoUtils;
import cn.lorrevo.mmp.common.util_inject.ManagerUtils;
import cn.lorrevo.mmp.common.util_inject.RedisUtil;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class CardBenefitTemplateAccountManager {

    private final CardBenefitTemplateAccountMapper cardBenefitTemplateAccountMapper;

    private final ManagerUtils managerUtils;

    private final RedisUtil redisUtil;


    public List<CardBenefitTemplateAccount> select(CardBenefitTemplateAccount cardBenefitTemplateAccountQuery){
        // String.format fills the RedisKey template in argument order (brand, channel, channel
        // app, template id), so the template's placeholders must follow that order. A null query
        // fails here with NullPointerException before any lookup starts.
        String key = String.format(RedisKey.CARD_BENEFIT_TEMPLATE_ACCOUNT_KEY.getKey(),
                AppInfoUtils.getBrandId(),
                AppInfoUtils.getChannelId(),
                AppInfoUtils.getChannelAppId(),
                cardBenefitTemplateAccountQuery.getCardBenefitTemplateId());
        return managerUtils.select(cardBenefitTemplateAccountQuery, CardBenefitTemplateAccount.class, cardBenefitTemplateAccountMapper, key);
    }

    public CardBenefitTemplateAccountManager(CardBenefitTemplateAccountMapper cardBenefitTemplateAccountMapper, ManagerUtils managerUtils, RedisUtil redisUtil) {
        this.cardBenefitTemplateAccountMapper = cardBenefitTemplateAccountMapper;
        this.managerUtils = managerUtils;
        this.redisUtil = redisUtil;
    }
}
