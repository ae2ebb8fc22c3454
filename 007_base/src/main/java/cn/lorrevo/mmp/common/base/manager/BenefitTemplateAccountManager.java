/*
 * Loads the benefit-template account rows for one template under a cache key scoped to the current
 * brand, channel and channel app. The key is built from the request context in AppInfoUtils plus
 * the query's template id. The query, entity class, mapper and key are then handed to
 * ManagerUtils.select, which does the lookup.
 */
package cn.lorrevo.mmp.common.base.manager;

import cn.lorrevo.mmp.common.base.domain.entity.BenefitTemplateAccount;
import cn.lorrevo.mmp.common.base.mapper.BenefitTemplateAccountMapper;
import cn.lorrevo.mmp.common.constant.RedisKey;
import cn.lorrevo.mmp.common.util.AppInfoUtils;
import cn.lorrevo.mmp.common.util_inject.ManagerUtils;
import cn.lorrevo.mmp.common.util_inject.RedisUtil;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class BenefitTemplateAccountManager {

    private final BenefitTemplateAccountMapper benefitTemplateAccountMapper;
    private final ManagerUtils managerUtils;
    private final RedisUtil redisUtil;

    /**
     * The query must carry a benefit template id, because it fills the last key placeholder. The
     * same template under a different brand, channel or app gets a different key.
     */
    public List<BenefitTemplateAccount> select(BenefitTemplateAccount benefitTemplateAccountQuery) {
        String key = String.format(RedisKey.BENEFIT_TEMPLATE_ACCOUNT_KEY.getKey(),AppInfoUtils.getBrandId(), AppInfoUtils.getChannelId(), AppInfoUtils.getChannelAppId(),benefitTemplateAccountQuery.getBenefitTemplateId());
        return managerUtils.select(benefitTemplateAccountQuery, BenefitTemplateAccount.class, benefitTemplateAccountMapper,key);
    }

    public BenefitTemplateAccountManager(BenefitTemplateAccountMapper benefitTemplateAccountMapper, ManagerUtils managerUtils,
            RedisUtil redisUtil) {
        this.benefitTemplateAccountMapper = benefitTemplateAccountMapper;
        this.managerUtils = managerUtils;
        this.redisUtil = redisUtil;
    }
}
