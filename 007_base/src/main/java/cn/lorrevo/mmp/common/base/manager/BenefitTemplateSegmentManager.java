/*
 * Returns the segment rows of a benefit template by delegating to ManagerUtils.select with the
 * query, the entity class, the mapper and a cache key.
 */
package cn.lorrevo.mmp.common.base.manager;

import cn.lorrevo.mmp.common.base.domain.entity.BenefitTemplateSegment;
import cn.lorrevo.mmp.common.base.mapper.BenefitTemplateSegmentMapper;
import cn.lorrevo.mmp.common.constant.RedisKey;
import cn.lorrevo.mmp.common.util.AppInfoUtils;
import cn.lorrevo.mmp.common.util_inject.ManagerUtils;
import cn.lorrevo.mmp.common.util_inject.RedisUtil;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class BenefitTemplateSegmentManager {

    private final BenefitTemplateSegmentMapper benefitTemplateSegmentMapper;
    private final ManagerUtils                 managerUtils;
    private final RedisUtil redisUtil;

    /**
     * The key combines brand, channel and channel app from AppInfoUtils with the query's benefit
     * template id. A query for template 7 in one app therefore never shares a key with template 7
     * in another app, and the template id is the only query field used in the key.
     */
    public List<BenefitTemplateSegment> select(BenefitTemplateSegment benefitTemplateSegmentQuery) {
        String key = String.format(RedisKey.BENEFIT_TEMPLATE_SEGMENT_KEY.getKey(),AppInfoUtils.getBrandId(), AppInfoUtils.getChannelId(), AppInfoUtils.getChannelAppId(),benefitTemplateSegmentQuery.getBenefitTemplateId());
        return managerUtils.select(benefitTemplateSegmentQuery, BenefitTemplateSegment.class, benefitTemplateSegmentMapper,key);
    }

    public BenefitTemplateSegmentManager(BenefitTemplateSegmentMapper benefitTemplateSegmentMapper,
            ManagerUtils managerUtils, RedisUtil redisUtil) {
        this.benefitTemplateSegmentMapper = benefitTemplateSegmentMapper;
        this.managerUtils = managerUtils;
        this.redisUtil = redisUtil;
    }


}
