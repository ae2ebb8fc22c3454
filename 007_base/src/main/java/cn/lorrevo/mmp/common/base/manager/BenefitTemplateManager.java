/*
 * Fetches a single benefit template through ManagerUtils.selectOne, using a cache key made from
 * brand, channel and channel app from AppInfoUtils plus the template id read from the query
 * object.
 */
package cn.lorrevo.mmp.common.base.manager;

import cn.lorrevo.mmp.common.base.domain.entity.BenefitTemplate;
import cn.lorrevo.mmp.common.base.mapper.BenefitTemplateMapper;
import cn.lorrevo.mmp.common.constant.RedisKey;
import cn.lorrevo.mmp.common.util.AppInfoUtils;
import cn.lorrevo.mmp.common.util_inject.ManagerUtils;
import cn.lorrevo.mmp.common.util_inject.RedisUtil;

import org.springframework.stereotype.Component;

@Component
public class BenefitTemplateManager {

    private final BenefitTemplateMapper benefitTemplateMapper;
    private final ManagerUtils          managerUtils;
    private final RedisUtil redisUtil;

    
    /**
     * Format arguments go in the order brand, channel, channel app, template id, and must match
     * the placeholders of BENEFIT_TEMPLATE_KEY. Reordering them changes the key, so entries
     * written under the old order are no longer found.
     */
    public BenefitTemplate selectOne(BenefitTemplate benefitTemplateQuery) {
        String key = String.format(RedisKey.BENEFIT_TEMPLATE_KEY.getKey(),AppInfoUtils.getBrandId(), AppInfoUtils.getChannelId(), AppInfoUtils.getChannelAppId(),benefitTemplateQuery.getBenefitTemplateId());
        return managerUtils.selectOne(benefitTemplateQuery, BenefitTemplate.class, benefitTemplateMapper,key);
    }

    public BenefitTemplateManager(BenefitTemplateMapper benefitTemplateMapper, ManagerUtils managerUtils,
            RedisUtil redisUtil) {
        this.benefitTemplateMapper = benefitTemplateMapper;
        this.managerUtils = managerUtils;
        this.redisUtil = redisUtil;
    }
}
