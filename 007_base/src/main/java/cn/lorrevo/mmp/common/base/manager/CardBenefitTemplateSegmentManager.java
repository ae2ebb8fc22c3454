/*
 * Lists the segment rows of one card benefit template. select builds a key from the current brand,
 * channel and channel app ids plus the query's template id. It delegates the query, the entity
 * class, the mapper and that key to ManagerUtils.select and returns its list as is.
 */
package cn.lorrevo.mmp.common.base.manager;

import cn.lorrevo.mmp.common.base.domain.entity.CardBenefitTemplateSegment;
import cn.lorrevo.mmp.common.base.mapper.CardBenefitTemplateSegmentMapper;
import cn.lorrevo.mmp.common.constant.RedisKey;
import cn.lorrevo.mmp.common.util.AppInfoUtils;
import cn.lorrevo.mmp.common.util_inject.ManagerUtils;
import cn.lorrevo.mmp.common.util_inject.RedisUtil;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class CardBenefitTemplateSegmentManager {

    private final CardBenefitTemplateSegmentMapper cardBenefitTemplateSegmentMapper;

    private final ManagerUtils managerUtils;

    private final RedisUtil redisUtil;


    public List<CardBenefitTemplateSegment> select(CardBenefitTemplateSegment cardBenefitTemplateSegmentQuery){
        // Only the template id from the query enters the key. Other fields set on the query still
        // reach ManagerUtils.select but do not change the key, so two queries that differ only in
        // those fields share one key.
        String key = String.format(RedisKey.CARD_BENEFIT_TEMPLATE_SEGMENT_KEY.getKey(),
                AppInfoUtils.getBrandId(),
                AppInfoUtils.getChannelId(),
                AppInfoUtils.getChannelAppId(),
                cardBenefitTemplateSegmentQuery.getCardBenefitTemplateId());
        return managerUtils.select(cardBenefitTemplateSegmentQuery, CardBenefitTemplateSegment.class, cardBenefitTemplateSegmentMapper, key);
    }

    public CardBenefitTemplateSegmentManager(CardBenefitTemplateSegmentMapper cardBenefitTemplateSegmentMapper, ManagerUtils managerUtils, RedisUtil redisUtil) {
        this.cardBenefitTemplateSegmentMapper = cardBenefitTemplateSegmentMapper;
        this.managerUtils = managerUtils;
        this.redisUtil = redisUtil;
    }
}
