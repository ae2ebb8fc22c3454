/*
 * Builds full card views (member info, card, account balances, segments and card types) and
 * point-of-sale summaries for a card found by card number, mobile number or dynamic code.
 * queryRealTime resolves the card and hands it to getFullVOByCard. getFullVOByCard gathers the
 * parts through the mappers, AccAndSegCoreService and CardTypeManager, then writes the JSON to
 * Redis under MEMBER_INFO_QUERY_KEY, keyed by card number with no expiry. queryDefault reads that
 * cache by the raw query id first and falls back to queryRealTime only for card-number and mobile
 * lookups. posQuery returns only account ids with their values, plus segment numbers.
 */
package cn.lorrevo.mmp.member_info.api.service;

import cn.lorrevo.mmp.common.base.domain.entity.Card;
import cn.lorrevo.mmp.common.base.domain.entity.CardTier;
import cn.lorrevo.mmp.common.base.domain.entity.MemberInfo;
import cn.lorrevo.mmp.common.base.domain.vo.CardAccountVO;
import cn.lorrevo.mmp.common.base.domain.vo.CardFullVO;
import cn.lorrevo.mmp.common.base.domain.vo.CardSegmentVO;
import cn.lorrevo.mmp.common.base.domain.vo.CardTypeVO;
import cn.lorrevo.mmp.common.base.domain.vo.PosQueryAccountVO;
import cn.lorrevo.mmp.common.base.domain.vo.PosQuerySegmentVO;
import cn.lorrevo.mmp.common.base.domain.vo.PosQueryVO;
import cn.lorrevo.mmp.common.base.enums.CardStatus;
import cn.lorrevo.mmp.common.base.manager.CardTypeManager;
import cn.lorrevo.mmp.common.base.mapper.CardAccountMapper;
import cn.lorrevo.mmp.common.base.mapper.CardMapper;
import cn.lorrevo.mmp.common.base.mapper.CardPointMapper;
import cn.lorrevo.mmp.common.base.mapper.CardSegmentMapper;
import cn.lorrevo.mmp.common.base.mapper.CardTierMapper;
import cn.lorrevo.mmp.common.base.mapper.MemberCardRelationMapper;
import cn.lorrevo.mmp.common.base.mapper.MemberInfoMapper;
import cn.lorrevo.mmp.common.base.service.AccAndSegCoreService;
import cn.lorrevo.mmp.common.constant.RedisKey;
import cn.lorrevo.mmp.common.util_inject.RedisUtil;

import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.stream.Collectors;

import lombok.RequiredArgsConstructor;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import tk.mybatis.mapper.entity.Example;

/**
 * 会员查询相关服务
 */
@Transactional(rollbackFor = Exception.class)
@Service
@RequiredArgsConstructor
public class MemberInfoQueryService {
    private static final Logger logger = LoggerFactory.getLogger(MemberInfoQueryService.class);


    /**
     * The cache writes in this class set no expiry, so an entry stays until it is overwritten.
     */
    private final RedisUtil redisUtil;
    private final MemberInfoMapper memberInfoMapper;
    private final CardMapper cardMapper;
    private final MemberCardRelationMapper memberCardRelationMapper;
    private final CardAccountMapper cardAccountMapper;
    private final CardSegmentMapper cardSegmentMapper;
    private final CardTierMapper cardTierMapper;
    private final CardPointMapper cardPointMapper;
    private final CardTypeManager cardTypeManager;
    private final AccAndSegCoreService accAndSegCoreService;
    /**
     * Turns a dynamic code into a card number for the dynamicCode lookup.
     */
    private final QrcodeService qrcodeService;



    /**
     * 实时查询卡信息
     * @param bindType
     * @param queryId
     * @return
     */
    public CardFullVO queryRealTime(String bindType,String queryId){
        // Same as the three-argument form with msg1Flag false.
        return queryRealTime(bindType,queryId,false);
    }

    /**
     * 实时查询卡信息
     * @param bindType
     * @param queryId
     * @param msg1Flag 是否查询msg1
     * @return
     */
    public CardFullVO queryRealTime(String bindType,String queryId,boolean msg1Flag){
        // Unknown bindType values end with null; a null bindType throws NullPointerException in
        // the string switch.
        switch (bindType){
            case "memberNumber":
                Example cardEx = new Example(Card.class);
                cardEx.createCriteria().andEqualTo("cardNo",queryId).andEqualTo("cardStatus", CardStatus.ISSUED);
                // The lookup is by primary key, with queryId as the card number; a missing card
                // returns null.
                Card card = cardMapper.selectByPrimaryKey(queryId);
                if(card == null){
                    return null;
                }
                CardFullVO cardFullVO =  getFullVOByCard(card,msg1Flag);

                //放入缓存中，不设置过期时间
                String redisKey = String.format(RedisKey.MEMBER_INFO_QUERY_KEY.getKey(), card.getCardNo());
                redisUtil.set(redisKey, JSONObject.toJSONString(cardFullVO));

                return  cardFullVO;
            case "mobileNo":
               try{
                   //取该手机号下最近交易的卡
                   Example phoneExample = new Example(Card.class);
                   phoneExample.createCriteria().andEqualTo("mobileNo",queryId);
                   // Newest lastTxnDate first, so get(0) is the most recently traded card; cards
                   // of any status are considered.
                   phoneExample.orderBy("lastTxnDate").desc();
                   List<Card> cardByPhones = cardMapper.selectByExample(phoneExample);
                   if(cardByPhones == null || cardByPhones.isEmpty()){
                       return null;
                   }
                   Card cardByPhone = cardByPhones.get(0);
                   CardFullVO phoneCardFullVO =  getFullVOByCard(cardByPhone,msg1Flag);

                   //放入缓存中，不设置过期时间
                   String phoneRedisKey = String.format(RedisKey.MEMBER_INFO_QUERY_KEY.getKey(), cardByPhone.getMobileNo());
                   // Caches the view again under the mobile number so queryDefault can find it by
                   // mobile; getFullVOByCard has already cached it under the card number.
                   redisUtil.set(phoneRedisKey, JSONObject.toJSONString(phoneCardFullVO));

                   return  phoneCardFullVO;
               } catch (Exception e){
                    // Any failure in this branch is printed and turned into a null result instead
                    // of being propagated.
                    e.printStackTrace();
               }
                return  null;
            case "dynamicCode":
                // A code that resolves to no card number drops out of the if into default and
                // returns null.
                Long cardNoByCode = qrcodeService.getCardNoByCode(queryId);
                if(cardNoByCode != null){
                    Card cardByDynamicCode = cardMapper.selectByPrimaryKey(cardNoByCode);

                    CardFullVO dynamicCodeCardFullVO =  getFullVOByCard(cardByDynamicCode,msg1Flag);

                    // This branch writes no extra cache entry; only getFullVOByCard's entry under
                    // the card number is stored.
                    return dynamicCodeCardFullVO;
                }
            default:
                break;
        }

        return null;
    }

    /**
     * 默认查询数据，优先从缓存获取
     * @param bindType
     * @param queryId
     * @return
     */
    public CardFullVO queryDefault(String bindType,String queryId){
        //优先使用缓存中的数据
        String redisKey = String.format(RedisKey.MEMBER_INFO_QUERY_KEY.getKey(), queryId);
        // The key is built from queryId whatever the bindType, so card-number and mobile entries
        // share one key space, and a hit is returned without checking the bindType. Example:
        // queryId "12345" finds whatever was cached under that string.
        String cardFullStr = redisUtil.get(redisKey);
        // A missing or empty entry falls through to the database path.
        if(StringUtils.isNotEmpty(cardFullStr)) {
            return JSONObject.parseObject(cardFullStr, CardFullVO.class);
        }

        // Only memberNumber and mobileNo fall back to real-time queries, always with msg1Flag
        // false; dynamicCode and any other type return null on a cache miss.
        switch (bindType){
            case "memberNumber":
                return queryRealTime(bindType,queryId);
            case "mobileNo":
                return queryRealTime(bindType,queryId);
            default:
                break;
        }
        return null;
    }





    /**
     * Pos机查询
     * @param cardNoStr
     * @return
     */
    public PosQueryVO posQuery(String cardNoStr) {
        return posQuery(cardNoStr,false);
    }

    /**
     * Pos机查询
     * @param cardNoStr
     * @param msg1Flag 是否查询msg1
     * @return
     */
    public PosQueryVO posQuery(String cardNoStr,boolean msg1Flag) {
       // A non-numeric card number throws NumberFormatException before any query runs.
       Long cardNo = Long.valueOf(cardNoStr);
        //查询余额和段落
        List<CardAccountVO>  cardAccountVOS = accAndSegCoreService.queryAllCardAccountVOs(cardNo,msg1Flag);

        List<CardSegmentVO>  cardSegmentVOS = accAndSegCoreService.queryAllCardSegmentVOs(cardNo,msg1Flag);

        PosQueryVO posQueryVO = new PosQueryVO();
        // memberId echoes the input string exactly as given.
        posQueryVO.setMemberId(cardNoStr);
        // Accounts and segments stay unset when the service returns null or an empty list.
        if(cardAccountVOS != null && !cardAccountVOS.isEmpty()){
            posQueryVO.setAccounts(cardAccountVOS.stream().map(a->{
                PosQueryAccountVO posQueryAccountVO =  new PosQueryAccountVO();
                // Each account keeps only its id and value, both converted with String.valueOf.
                posQueryAccountVO.setAccId(String.valueOf(a.getAccId()));
                posQueryAccountVO.setValue(String.valueOf(a.getAccValue()));
                return posQueryAccountVO;
            }).collect(Collectors.toList()));
        }

        if(cardSegmentVOS != null && !cardSegmentVOS.isEmpty()){
            posQueryVO.setSegments(cardSegmentVOS.stream().map(s->{
                PosQuerySegmentVO posQuerySegmentVO = new PosQuerySegmentVO();
                // Segments carry only the segment number.
                posQuerySegmentVO.setSegId(s.getSegmentNo());
               return  posQuerySegmentVO;
            }).collect(Collectors.toList()));
        }

        return posQueryVO;
    }






    /**
     * 根据卡查询完整卡信息
     * @param card
     * @param msg1Flag 是否查询msg1
     * @return
     */
    private CardFullVO getFullVOByCard(Card card,boolean msg1Flag){
        // Member info is fetched through the card's memberId.
        MemberInfo memberInfo = memberInfoMapper.selectByPrimaryKey(card.getMemberId());

        // A card with no tier row is looked up with no tier name.
        CardTier cardTier = cardTierMapper.selectByPrimaryKey(card.getCardNo());

        //查询余额和段落
        List<CardAccountVO>  cardAccountVOS = accAndSegCoreService.queryAllCardAccountVOs(card.getCardNo(),msg1Flag);

        List<CardSegmentVO> cardSegmentVOS = accAndSegCoreService.queryAllCardSegmentVOs(card.getCardNo(),msg1Flag);

        // Segments must be loaded before the card types, because getTypeByCard takes them as
        // input.
        List<CardTypeVO> cardTypes = cardTypeManager.getTypeByCard(card.getCardNo(),cardTier == null ? null : cardTier.getTierName(),cardSegmentVOS);

        CardFullVO cardFullVO = new CardFullVO(memberInfo,card,cardAccountVOS,cardSegmentVOS,cardTypes);

        //放入缓存中，不设置过期时间
        String redisKey = String.format(RedisKey.MEMBER_INFO_QUERY_KEY.getKey(), card.getCardNo());
        // Every full view is cached under its card number, so each repeated query overwrites the
        // previous entry.
        redisUtil.set(redisKey, JSONObject.toJSONString(cardFullVO));

        return  cardFullVO;
    }
}
