/*
 * Picks a member's major card from a list of cards and marks it in storage. countMajorCard keeps
 * cards whose status code is at most ENABLE_CARD_MAX_NUM and prefers employee cards: a single
 * employee card wins outright, and several are ranked by sortCardList. Only when that step yields
 * no card does it apply the same rule to all kept cards. sortCardList checks each card again with
 * MemberCardStatus.isEnableCard, builds a SortCardData for each card through
 * initMemberInfoFromCard and getTierAndPoint (tier and point lookups, zero when absent), and sorts
 * best first. Every public method runs in a transaction that rolls back on any exception.
 */
package cn.lorrevo.mmp.common.base.service;

import cn.lorrevo.mmp.common.base.domain.data.SortCardData;
import cn.lorrevo.mmp.common.base.domain.entity.Card;
import cn.lorrevo.mmp.common.base.domain.entity.CardPoint;
import cn.lorrevo.mmp.common.base.domain.entity.CardTier;
import cn.lorrevo.mmp.common.base.enums.CardStatus;
import cn.lorrevo.mmp.common.base.enums.MemberCardEnum;
import cn.lorrevo.mmp.common.base.enums.MemberCardStatus;
import cn.lorrevo.mmp.common.base.enums.MemberStatus;
import cn.lorrevo.mmp.common.base.enums.MemberSubStatus;
import cn.lorrevo.mmp.common.base.mapper.CardMapper;
import cn.lorrevo.mmp.common.base.mapper.CardPointMapper;
import cn.lorrevo.mmp.common.base.mapper.CardTierMapper;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * @description: 计算主卡service
 **/
@Transactional(rollbackFor = Exception.class)
@Service
public class CountMajorCardCommonService {
    private static final Logger logger = LoggerFactory.getLogger(CountMajorCardCommonService.class);
    private final CardMapper cardMapper;
    private final CardTierMapper cardTierMapper;
    private final CardPointMapper cardPointMapper;

    /**
     * Returns the chosen card number, or null when the list is empty or no card survives the
     * filters. Only the chosen card's row is written, with isMajor set; the flags on the member's
     * other cards are left as they are.
     */
    public           Long                countMajorCard       (List<Card> memberCardList) {
        Long majorCardNo = null;
        if (CollectionUtils.isEmpty(memberCardList)) {
            logger.info("卡列表为空，无法获取主卡，主卡为空");
            return majorCardNo;
        }

        /* 1.筛选有效卡 */
        List<Card> enableCardList = memberCardList.stream().filter(item -> item.getCardStatus()<= ENABLE_CARD_MAX_NUM).collect(Collectors.toList());

        /* 2.无员工卡或多张员工卡（或者一张员工卡一张非员工卡）的情况需依据卡等级和积分等级排序*/
        List<Card> employeeCardList = enableCardList.stream().filter(item -> item.getIsEmployee().equals(MemberCardEnum.IsEmployee.IS_EMPLOYEE.getValue())).collect(Collectors.toList());
        // With exactly one employee card, that card wins even if another enabled card has a higher
        // tier, and it is not passed through isEnableCard, unlike the cards on the sorted paths.
        if (!CollectionUtils.isEmpty(employeeCardList) && employeeCardList.size() == 1){
            majorCardNo = employeeCardList.get(0).getCardNo();
            logger.info("只有一张员工卡，该卡({})为主卡",majorCardNo);
        } else if (!CollectionUtils.isEmpty(employeeCardList)){
            logger.info("多张员工卡，进行排序");
            List<SortCardData> newCardList = sortCardList(employeeCardList);
            // The first sorted entry holds the card number in memberNumber. If sortCardList drops
            // every card as not enabled, no major card is taken here.
            if (!CollectionUtils.isEmpty(newCardList)) {
                majorCardNo = newCardList.get(0).getMemberNumber();
            }
            logger.info("多张员工卡，排序后主卡为({})",majorCardNo);
        }
        // Runs only when the employee step chose nothing. That happens when there is no employee
        // card, or when there were several and sortCardList dropped them all; in the second case
        // enableCardList holds at least those two cards, so the sorting branch is taken.
        if (majorCardNo == null && !CollectionUtils.isEmpty(enableCardList) && enableCardList.size() == 1){
            majorCardNo = enableCardList.get(0).getCardNo();
            logger.info("只有一张有效卡，该卡({})为主卡",majorCardNo);
        } else if (majorCardNo == null && !CollectionUtils.isEmpty(enableCardList)){
            logger.info("多张有效卡，进行排序");
            List<SortCardData> newCardList = sortCardList(enableCardList);
            if (!CollectionUtils.isEmpty(newCardList)) {
                majorCardNo = newCardList.get(0).getMemberNumber();
            }
            logger.info("多张有效卡，排序后主卡为({})",majorCardNo);
        }

        if (majorCardNo != null) {
            Card updateMajorCard = Card.builder()
                    .cardNo(majorCardNo)
                    .isMajor(MemberCardEnum.IsMajor.IS_MAJOR.getValue())
                    .build();
            // The selective update writes only the non-null fields of the built card, so only
            // isMajor changes on the row keyed by cardNo.
            cardMapper.updateByPrimaryKeySelective(updateMajorCard);
        } else {
            logger.info("无有效卡，主卡为空");
        }
        return majorCardNo;
    }

    /**
     * Keeps the cards that MemberCardStatus.isEnableCard accepts, loads their tier and points, and
     * sorts them best first. It returns an empty list when none pass.
     */
    public           List<SortCardData>  sortCardList         (List<Card> cardList) {
        List<SortCardData> newCardList = new ArrayList();
        for (Card card : cardList) {
            // The check works on status messages looked up from the codes, not on the codes
            // themselves. A card rejected here gets no tier or point lookup and is left out of the
            // result.
            Boolean isEnableCard = MemberCardStatus.isEnableCard(CardStatus.getStatusMsg(card.getCardStatus()), MemberStatus.getStatusMsg(card.getMemberStatus()), MemberSubStatus.getStatusMsg(card.getMemberSubStatus()));
            if (!isEnableCard) {
                continue;
            }
            SortCardData membercardData = getTierAndPoint(card);
            newCardList.add(membercardData);
        }
        /* 排序，状态优先级 > 等级优先级 > 积分优先级 > 入会时间降序 */
        if (!CollectionUtils.isEmpty(newCardList)) {
            // Orders by ascending MemberCardStatus.getStatusCode, then higher tierValue, then
            // higher pointValue, then later joinDate, with a missing joinDate placed after a
            // present one. Example: with equal status and tiers 3 and 2, tier = 2 - 3 = -1, so the
            // tier-3 card comes first.
            newCardList.sort(new Comparator<SortCardData>() {
                @Override
                public int compare(SortCardData o1, SortCardData o2) {
                    int o1Status = MemberCardStatus.getStatusCode(o1.getCardStatus(), o1.getMemberStatus(), o1.getMemberSubStatus());
                    int o2Status = MemberCardStatus.getStatusCode(o2.getCardStatus(), o2.getMemberStatus(), o2.getMemberSubStatus());
                    // i is o2 minus o1 and the final line returns its negation, so a lower status
                    // code sorts first, while the tier and point steps put the larger value first.
                    int i = o2Status - o1Status;
                    if (i == 0) {
                        //状态相同时等级大者排前面,高的等级编码更大
                        int tier = o2.getTierValue() - o1.getTierValue();
                        if (tier == 0) {
                            //等级相同时积分大的排前面
                            if (o1.getPointValue() != null && o2.getPointValue() != null) {
                                int pointValue = o2.getPointValue() - o1.getPointValue();
                                if (pointValue == 0) {
                                    //积分相同时入会日期大的排前面，无入会日期的排后面
                                    if (o1.getJoinDate() == null) {
                                        return 1;
                                    }
                                    if (o2.getJoinDate() == null) {
                                        return -1;
                                    }
                                    if (o2.getJoinDate().after(o1.getJoinDate())) {
                                        return 1;
                                    } else if (o2.getJoinDate().before(o1.getJoinDate())) {
                                        return -1;
                                    } else {
                                        return 0;
                                    }
                                } else {
                                    return pointValue;
                                }
                            }
                        } else {
                            return tier;
                        }
                    }
                    /* 取反 */
                    return -i;
                }
            });
        }
        return newCardList;
    }

    /**
     * Looks up the tier and point rows by card number through primary-key queries and copies their
     * values onto a new SortCardData. A missing row or a null value becomes 0, so the comparator's
     * subtractions never meet a null tier or point value.
     */
    public           SortCardData        getTierAndPoint      (Card card) {
        /* 获取等级 */
        CardTier cardTierQuery = CardTier.builder()
                .cardNo(card.getCardNo())
                .build();
        CardTier cardTier = cardTierMapper.selectByPrimaryKey(cardTierQuery);
        /* 获取积分 */
        CardPoint cardPointQuery = CardPoint.builder()
                .cardNo(card.getCardNo())
                .build();
        CardPoint cardPoint = cardPointMapper.selectByPrimaryKey(cardPointQuery);

        SortCardData membercardData = initMemberInfoFromCard(card);
        if (cardTier != null && cardTier.getTierValue() != null) {
            membercardData.setTierValue(cardTier.getTierValue());
        } else {
            membercardData.setTierValue(0);
        }
        if (cardPoint != null && cardPoint.getPointValue() != null) {
            membercardData.setPointValue(cardPoint.getPointValue());
        } else {
            membercardData.setPointValue(0);
        }
        membercardData.setJoinDate(card.getJoinDate());
        return membercardData;
    }

    /**
     * memberNumber carries the card number, which countMajorCard reads back as the major card. The
     * three statuses are stored as their messages, the form that MemberCardStatus.getStatusCode
     * takes in the comparator.
     */
    public           SortCardData        initMemberInfoFromCard(Card card){
        SortCardData membercardData = new SortCardData();
        membercardData.setMemberNumber(card.getCardNo());
        membercardData.setCardStatus(CardStatus.of(card.getCardStatus()).getMsg());
        membercardData.setMemberStatus(MemberStatus.of(card.getMemberStatus()).getMsg());
        membercardData.setMemberSubStatus(MemberSubStatus.of(card.getMemberSubStatus()).getMsg());
        return membercardData;
    }

    public CountMajorCardCommonService(CardMapper cardMapper, CardTierMapper cardTierMapper, CardPointMapper cardPointMapper) {
        this.cardMapper = cardMapper;
        this.cardTierMapper = cardTierMapper;
        this.cardPointMapper = cardPointMapper;
    }

    /**
     * Upper bound for the status filter in countMajorCard: a card passes when getCardStatus() is
     * at most this value.
     */
    public static final Integer           ENABLE_CARD_MAX_NUM  = 1;     //有效卡最大状态码
}
