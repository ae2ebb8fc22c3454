/*
 * Matches a card against the enabled card types. getEnabledCardType reads the enabled types as
 * JSON from Redis. On a miss it loads them from the card type table, adds each type's segment
 * numbers and tier names through getDtoByCardTyp, and caches the result for 12 hours.
 * getTypeByCard runs every enabled type through the prefix, tier and segment checks and returns a
 * VO for each type that passes.
 */
package cn.lorrevo.mmp.common.base.manager;

import cn.lorrevo.mmp.common.base.domain.dto.CardTypeDTO;
import cn.lorrevo.mmp.common.base.domain.entity.CardType;
import cn.lorrevo.mmp.common.base.domain.entity.CardTypeSeg;
import cn.lorrevo.mmp.common.base.domain.entity.CardTypeTier;
import cn.lorrevo.mmp.common.base.domain.vo.CardSegmentVO;
import cn.lorrevo.mmp.common.base.domain.vo.CardTypeVO;
import cn.lorrevo.mmp.common.base.enums.EnabledStatus;
import cn.lorrevo.mmp.common.base.mapper.CardTypeMapper;
import cn.lorrevo.mmp.common.base.mapper.CardTypeSegMapper;
import cn.lorrevo.mmp.common.base.mapper.CardTypeTierMapper;
import cn.lorrevo.mmp.common.constant.RedisKey;
import cn.lorrevo.mmp.common.util_inject.RedisUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

@Service
public class CardTypeManager {
    private static final Logger logger = LoggerFactory.getLogger(CardTypeManager.class);

    private final RedisUtil redisUtil;
    private final CardTypeMapper cardTypeMapper;
    private final CardTypeSegMapper cardTypeSegMapper;
    private final CardTypeTierMapper cardTypeTierMapper;

    public List<CardTypeDTO> getEnabledCardType(){
        List<CardTypeDTO> cardTypeDTOs = new ArrayList<>();
        String redisKey = String.format(RedisKey.ENABLED_CARD_TYPE_KEY.getKey());
        String cacheStr = redisUtil.get(redisKey);
        if (StringUtils.isNotBlank(cacheStr)) {
            cardTypeDTOs = JSONArray.parseArray(cacheStr, CardTypeDTO.class);
        }
        // This branch runs on a miss, on a blank cached value or on a cached empty list. An empty
        // database result is stored as "[]", which parses back to an empty list, so the tables are
        // queried again on the next call.
        if (cardTypeDTOs == null || cardTypeDTOs.isEmpty()) {
            CardType paramCard = new CardType().setCardTypeEnabled(EnabledStatus.ENABLED.getStatus());
            List<CardType> cardTypes = cardTypeMapper.select(paramCard);
            cardTypeDTOs = getDtoByCardTyp(cardTypes);
            redisUtil.setEx(redisKey, JSONObject.toJSONString(cardTypeDTOs), 12L, TimeUnit.HOURS);
        }
        return cardTypeDTOs;
    }

    /**
     * Properties with matching names are copied from the entity first. Each card type then costs
     * two more queries, one for its segments and one for its tiers, so n types cost 2n database
     * calls.
     */
    public List<CardTypeDTO> getDtoByCardTyp(List<CardType> cardTypes) {
        List<CardTypeDTO> cardTypeDTOS = new ArrayList<>();
        for (CardType c : cardTypes) {
            CardTypeDTO tmpDTO = new CardTypeDTO();
            BeanUtils.copyProperties(c, tmpDTO);
            CardTypeSeg paramCardTypeSeg = new CardTypeSeg().setCardType(c.getCardType());
            List<CardTypeSeg> cardTypeSegs = cardTypeSegMapper.select(paramCardTypeSeg);
            if (cardTypeSegs != null) {
                tmpDTO.setSegmentNos(cardTypeSegs.stream().map(CardTypeSeg::getSegmentNo).collect(Collectors.toList()));
            }
            CardTypeTier paramTier = new CardTypeTier().setCardType(c.getCardType());
            List<CardTypeTier> cardTypeTiers = cardTypeTierMapper.select(paramTier);
            if (cardTypeTiers != null) {
                tmpDTO.setTierNames(cardTypeTiers.stream().map(CardTypeTier::getTierName).collect(Collectors.toList()));
            }
            cardTypeDTOS.add(tmpDTO);
        }
        return cardTypeDTOS;
    }

    public List<CardTypeVO> getTypeByCard(Long cardNo, String tierName, List<CardSegmentVO> segments) {
        List<CardTypeVO> cardTypeVOS = new ArrayList<>();
        List<CardTypeDTO> enabledTypes = getEnabledCardType();
        for (CardTypeDTO dto : enabledTypes) {
            CardSegmentVO tmpSeg = new CardSegmentVO();
            // The && chain short-circuits, so allowSegment, the only check that fills tmpSeg, runs
            // only after the prefix and tier checks pass. When a type with no segments passes,
            // tmpSeg stays unfilled and the VO dates come from an empty CardSegmentVO.
            if (allowCardPrefix(dto.getCardnumPrefix(), cardNo.toString())
                    && allowTier(dto.getTierNames(), tierName)
                    && allowSegment(segments, dto.getSegmentNos(), tmpSeg)) {
                CardTypeVO tmp = new CardTypeVO()
                        .setCardType(dto.getCardType())
                        .setCardTypeName(dto.getCardTypeName())
                        .setStartDate(tmpSeg.getSegmentStartDate())
                        .setEndDate(tmpSeg.getSegmentEndDate());
                cardTypeVOS.add(tmp);
            }
        }
        return cardTypeVOS;
    }

    /**
     * An empty prefix setting accepts every card. Otherwise the setting is split on commas, and a
     * piece matches when it starts the card number. With "62,88" and card 8812345, "62" gives
     * index -1 and "88" gives index 0, so the card passes. Pieces are not trimmed, so " 88" never
     * matches. An empty piece between two commas matches any card.
     */
    private boolean allowCardPrefix(String cardnumPrefix, String cardNoStr) {
        if (StringUtils.isEmpty(cardnumPrefix)) {
            return true;
        }
        String[] arr = cardnumPrefix.split(",");
        for (String p : arr) {
            if (0 == cardNoStr.indexOf(p)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A null or empty tier list accepts any tier; otherwise tierName must equal one of the listed
     * names.
     */
    private boolean allowTier(List<String> typeTiers, String tierName) {
        return (typeTiers == null) || typeTiers.isEmpty() || typeTiers.contains(tierName);
    }

    /**
     * Walks the card's segments in order and, for each one, the type's segment numbers, comparing
     * each number's decimal text with segmentNo through equals. The first hit is copied into tmp.
     * With type segments [3, 7] and card segments "7" then "3", segment "7" is copied. A type with
     * an empty segment list accepts the card and leaves tmp untouched.
     */
    private boolean allowSegment(List<CardSegmentVO> segments, List<Integer> typeSegments, CardSegmentVO tmp) {
        for (CardSegmentVO s : segments) {
            for (Integer ts : typeSegments) {
                if (ts.toString().equals(s.getSegmentNo())) {
                    BeanUtils.copyProperties(s, tmp);
                    return true;
                }
            }
        }
        return (typeSegments == null) || typeSegments.isEmpty();
    }

    public CardTypeManager(RedisUtil redisUtil, CardTypeMapper cardTypeMapper, CardTypeSegMapper cardTypeSegMapper, CardTypeTierMapper cardTypeTierMapper) {
        this.redisUtil = redisUtil;
        this.cardTypeMapper = cardTypeMapper;
        this.cardTypeSegMapper = cardTypeSegMapper;
        this.cardTypeTierMapper = cardTypeTierMapper;
    }
}
