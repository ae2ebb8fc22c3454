/*
 * Answers card lookups for a member, keyed by card number, mobile number or app user id, using the
 * card, card-extend, app-user and member-card relation tables. Card sets come either straight from
 * a mobile number or through getMemberCardRelationListByAppUserId, which goes from bound app-user
 * rows to member ids to related card numbers. A card counts as usable when its cardStatus is at
 * most CardConstant.ENABLE_CARD_MAX_NUM. Major-card lookups take the single card flagged major,
 * throw MajorCardException when several are flagged, and otherwise defer to
 * CountMajorCardCommonService. List lookups pass usable cards to getAllSortCardList, which orders
 * them major first, then employee, then the rest, capped at a requested count. The class-level
 * @Transactional rolls back on any Exception.
 */
package cn.lorrevo.mmp.member_info.api.service;

import cn.lorrevo.mmp.common.base.domain.data.SortCardData;
import cn.lorrevo.mmp.common.base.domain.dto.MajorCardQueryDTO;
import cn.lorrevo.mmp.common.base.domain.entity.Card;
import cn.lorrevo.mmp.common.base.domain.entity.CardExtend;
import cn.lorrevo.mmp.common.base.domain.entity.MemberAppUser;
import cn.lorrevo.mmp.common.base.domain.entity.MemberCardRelation;
import cn.lorrevo.mmp.common.base.enums.AppUserBindStatus;
import cn.lorrevo.mmp.common.base.enums.MemberCardEnum;
import cn.lorrevo.mmp.common.base.mapper.CardExtendMapper;
import cn.lorrevo.mmp.common.base.mapper.CardMapper;
import cn.lorrevo.mmp.common.base.mapper.CardPointMapper;
import cn.lorrevo.mmp.common.base.mapper.CardTierMapper;
import cn.lorrevo.mmp.common.base.mapper.MemberAppUserMapper;
import cn.lorrevo.mmp.common.base.mapper.MemberCardRelationMapper;
import cn.lorrevo.mmp.common.base.service.CountMajorCardCommonService;
import cn.lorrevo.mmp.common.code_and_msg.CodeAndMsg;
import cn.lorrevo.mmp.member_info.api.config.CardConfig;
import cn.lorrevo.mmp.member_info.api.config.MemberInfoConfig;
import cn.lorrevo.mmp.member_info.api.constan.CardConstant;
import cn.lorrevo.mmp.member_info.api.exception.MajorCardException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

import lombok.RequiredArgsConstructor;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

import tk.mybatis.mapper.entity.Example;

/**
 * @Desc: 与会员相关的公共业务类
 */
@Transactional(rollbackFor = Exception.class)
@Service
@RequiredArgsConstructor
public class MemberInfoCommonService {
    private static final Logger logger = LoggerFactory.getLogger(MemberInfoCommonService.class);

    /**
     * Serves every card query here; every status filter applied through it uses the same bound,
     * cardStatus at most CardConstant.ENABLE_CARD_MAX_NUM.
     */
    private final CardMapper cardMapper;

    private final CardExtendMapper cardExtendMapper;

    private final MemberInfoConfig memberInfoConfig;

    /**
     * 会员卡公共配置类
     */
    private final CardConfig cardConfig;

    private final MemberAppUserMapper memberAppUserMapper;

    private final CardTierMapper cardTierMapper;

    private final CardPointMapper cardPointMapper;

    private final MemberCardRelationMapper memberCardRelationMapper;

    /**
     * Supplies the computed major card (countMajorCard) when no card is flagged major, and the
     * order within a card group (sortCardList).
     */
    private final CountMajorCardCommonService countMajorCardCommonService;

    /**
     * 描述:根据会员卡号从数据库中查询对应的【会员卡信息】
     *
     * @param cardNo                会员卡号
     * @param needCheckCardStatus   是否需要校验卡是否可用(用户是否注销或未领取)
     * @return Card                 会员卡数据库查询结果
     */
    public Card getCardInfoFromDb(String cardNo,boolean needCheckCardStatus) {
        // Both branches match cardNo exactly; the flag only decides whether the usable-status
        // bound is added.
        Example memberCardQuery = new Example(Card.class);
        if(needCheckCardStatus){
            memberCardQuery.createCriteria().andEqualTo("cardNo", cardNo)
                    .andLessThanOrEqualTo("cardStatus", CardConstant.ENABLE_CARD_MAX_NUM);
        }else{
            memberCardQuery.createCriteria().andEqualTo("cardNo", cardNo);
        }

        // Null when no row matches, for example a card whose status is above the bound while
        // needCheckCardStatus is true.
        Card oldMemberCard = cardMapper.selectOneByExample(memberCardQuery);

        return oldMemberCard;
    }

    /**
     * 描述:根据会员卡号从数据库中查询对应的【会员卡扩展信息】
     *
     * @param cardNo 会员卡号
     * @return CardExtend 会员卡扩展信息
     */
    public CardExtend getCardExtendInfoFromDb(String cardNo) {
        // cardNo must be numeric, because Long.valueOf throws NumberFormatException otherwise, for
        // example on "12A". The built entity carries only the card number and serves as the
        // primary-key argument.
        CardExtend cardExtendQuery = CardExtend.builder().cardNo(Long.valueOf(cardNo)).build();

        CardExtend oldcardExtend = cardExtendMapper.selectByPrimaryKey(cardExtendQuery);

        return oldcardExtend;
    }

    /**
     * 描述:根据手机号【queryId】查询对应的【主卡】
     *      逻辑:中台存该手机号对应的主卡（is_major=y）,直接取中
     *      如无主卡，则判断是否为员工卡（卡身份属性）
     *      再按照卡的等级优先级取卡id(卡安装时间靠前取值)
     *
     * @param majorCardQueryDTO
     *          queryId              手机号(全局查询id)
     * @return Long                  主卡号
     */
    public Long getMajorCardByMobileFromDb(MajorCardQueryDTO majorCardQueryDTO) {
        // Null is returned when the number has no card at all, or when the fallback computation
        // yields none.
        String mobileNo = majorCardQueryDTO.getQueryId();
        Long majorCardNo = null;

        //该手机号下有卡，则走查主卡流程
        Card memberCardQuery = Card.builder().mobileNo(mobileNo).build();
        // The unfiltered count gates the whole lookup; with zero cards the method returns null
        // without running the major-card query.
        if(cardMapper.selectCount(memberCardQuery) > 0) {
            Example majorCardQueryExample = new Example(Card.class);
            // A card counts as major when isMajor is at least IS_MAJOR's value and its status is
            // usable.
            majorCardQueryExample.createCriteria().andEqualTo("mobileNo", mobileNo)
                    .andGreaterThanOrEqualTo("isMajor", MemberCardEnum.IsMajor.IS_MAJOR.getValue())
                    .andLessThanOrEqualTo("cardStatus", CardConstant.ENABLE_CARD_MAX_NUM);
            List <Card> majorCardList = cardMapper.selectByExample(majorCardQueryExample);

            // Two or more flagged major cards are treated as inconsistent data, and the query
            // aborts with MajorCardException instead of picking one.
            if(majorCardList.size() > 1){
                logger.error("\u8be5\u624b\u673a\u53f7({})\u4e0b\u5bf9\u5e94\u591a\u5f20\u4e3b\u5361\uff0c\u67e5\u8be2\u5f02\u5e38", mobileNo);
                throw new MajorCardException(CodeAndMsg.MEMBER_INFO_OPERATION_QUERY_WRONG);
            }else if(majorCardList.size() == 1){
                majorCardNo = majorCardList.get(0).getCardNo();
            }else{
                //数据库中无主卡，执行计算主卡逻辑
                List<Card> cardList = cardMapper.select(memberCardQuery);
                majorCardNo = countMajorCardCommonService.countMajorCard(cardList);
            }

            // Only logged; the null still reaches the caller.
            if(majorCardNo == null){
                logger.info("\u8be5\u624b\u673a\u53f7({})\u65e0\u4e3b\u5361", mobileNo);
            }
        }

        return majorCardNo;
    }

    /**
     * description 用户业务唯一标识appUserId查询对应的主卡信息(通过appUserId，查询出所有关联主抬头或附抬头
     *             关联的所有cardNo, 在从所有cardNo中查询主卡卡信息，isNeedCountMajorCard=false时，没有主卡就直接取第一张卡
     *
     * @param appUserId: 用户业务唯一标识
     * @param isNeedCountMajorCard: 是否需要计算主卡（false时，没有is_major就不通过中台计算，直接取第一张卡）
     * @param brandId:
     * @param channelId:
     * @param channelAppId:
     * @return java.lang.Long
     **/
    public Long getMajorCardByAppUserId(String appUserId, Boolean isNeedCountMajorCard, Integer brandId, Integer channelId, Integer channelAppId) {
        Long cardNo = null;
        // Card numbers come from every bound app-user row that matches the brand, channel and app,
        // through their member ids.
        List<MemberCardRelation> memberCardRelationList = this.getMemberCardRelationListByAppUserId(appUserId, brandId, channelId, channelAppId);
        // The relation lookup returns null when no member id is found, and isEmpty treats that the
        // same as an empty list.
        if (CollectionUtils.isEmpty(memberCardRelationList))
        {
            logger.error("\u8be5appUserId({}) \u65e0\u5bf9\u5e94\u5361\u53f7\uff08brandId({}),channelId({})\uff0cchannelAppId({})\uff09", appUserId, brandId, channelId, channelAppId);
            return cardNo;
        } else
        {
            // Relation rows carry only cardNo (see getMemberCardRelationListByAppUserId), so this
            // is just the list of related card numbers.
            List<Long> cardNoList = memberCardRelationList.stream().distinct().map(MemberCardRelation::getCardNo).collect(Collectors.toList());
            Example majorCardQueryExample = new Example(Card.class);
            // Only cardNo is selected, and that is the only field the single-match branch reads.
            majorCardQueryExample.selectProperties(new String[]{"cardNo"});
            majorCardQueryExample.createCriteria().orIn("cardNo", cardNoList).andGreaterThanOrEqualTo("isMajor", MemberCardEnum.IsMajor.IS_MAJOR.getValue()).andLessThanOrEqualTo("cardStatus", CardConstant.ENABLE_CARD_MAX_NUM);
            List<Card> majorCardList = cardMapper.selectByExample(majorCardQueryExample);
            // Same rule as the mobile lookup: two or more flagged major cards abort with
            // MajorCardException.
            if (majorCardList.size() > 1)
            {
                logger.error("\u8be5appUserId({})\u4e0b\u5bf9\u5e94\u591a\u5f20\u4e3b\u5361\uff0c\u67e5\u8be2\u5f02\u5e38", appUserId);
                throw new MajorCardException(CodeAndMsg.MEMBER_INFO_OPERATION_QUERY_WRONG);
            } else if (majorCardList.size() == 1)
            {
                cardNo = majorCardList.get(0).getCardNo();
                return cardNo;
            } else
            {
                // No flagged major card, so every usable related card is loaded.
                Example cardQueryExample = new Example(Card.class);
                cardQueryExample.createCriteria().orIn("cardNo", cardNoList).andLessThanOrEqualTo("cardStatus", CardConstant.ENABLE_CARD_MAX_NUM);
                List<Card> cardList = cardMapper.selectByExample(cardQueryExample);

                //isNeedCountMajorCard 标识：需要计算主卡用中台逻辑，否则取第一张
                if (isNeedCountMajorCard || CollectionUtils.isEmpty(cardList)) {
                    cardNo = countMajorCardCommonService.countMajorCard(cardList);
                } else {
                    cardNo = cardList.get(0).getCardNo();
                }
                return cardNo;
            }
        }
    }


    /**
     * 描述: 根据手机号【queryId】查询对应的【所有卡】
     *      主卡在前，员工卡其次，其它卡最后
     *      卡按照【主卡->员卡->卡等级优先级->卡安装时间】顺序对卡号进行排序
     *
     * @param mobileNo        手机号
     * @param queryCardNum
     * @param siebelSwitch
     * @return List<Long>     有序后的卡号list
     */
    public List<Long> getCardListByMobileFromDbOrSiebel(String mobileNo, Integer queryCardNum,String siebelSwitch) {
        // Collections.emptyList() is immutable, so callers get a read-only list when the number
        // has no usable card.
        List<Long> cardNoList =  Collections.emptyList();
        List<Card> cardList = Collections.emptyList();
        //该手机号下有卡，则查询所有可用卡
        Card memberCardQuery = Card.builder().mobileNo(mobileNo).build();
        // A count over all statuses decides whether to run the filtered select; a number whose
        // cards are all unusable still ends with the empty list.
        if(cardMapper.selectCount(memberCardQuery) > 0){
            Example majorCardQueryExample = new Example(Card.class);
            majorCardQueryExample.createCriteria().andEqualTo("mobileNo", mobileNo).andLessThanOrEqualTo("cardStatus", CardConstant.ENABLE_CARD_MAX_NUM);
            cardList = cardMapper.selectByExample(majorCardQueryExample);
        }

        if(!CollectionUtils.isEmpty(cardList)){
           // getAllSortCardList removes major and employee cards from cardList as it runs, so
           // cardList must not be reused after this call.
           cardNoList = getAllSortCardList(cardList,queryCardNum);
        }
        return cardNoList;
    }

    /** description:
     * @param appUserId: 用户业务唯一标识
     * @param brandId:
     * @param channelId:
     * @param channelAppId:
     * @param queryCardNum: 最多返回的卡数量
     * @return java.util.List<java.lang.Long>
     *
    **/
    public List<Long> getCardListByAppUserId(String appUserId, Integer brandId, Integer channelId, Integer channelAppId, Integer queryCardNum) {
        // Returned as an empty, mutable list when the app user has no related cards.
        List<Long> cardNoList = new ArrayList();
        List<MemberCardRelation> memberCardRelationList = this.getMemberCardRelationListByAppUserId(appUserId, brandId, channelId, channelAppId);
        if (CollectionUtils.isEmpty(memberCardRelationList))
        {
            logger.error("\u8be5appUserId({}) \u65e0\u5bf9\u5e94\u5361\u53f7\uff08brandId({}),channelId({})\uff0cchannelAppId({})\uff09", appUserId, brandId, channelId, channelAppId);
            return cardNoList;
        } else
        {
            // Holds the raw related card numbers until the sorted, capped list replaces it below.
            cardNoList = memberCardRelationList.stream().distinct().map(MemberCardRelation::getCardNo).collect(Collectors.toList());
            Example cardQueryExample = new Example(Card.class);
            // Same usable-status bound as the major-card lookup.
            cardQueryExample.createCriteria().orIn("cardNo", cardNoList).andLessThanOrEqualTo("cardStatus", CardConstant.ENABLE_CARD_MAX_NUM);
            List<Card> cardList = cardMapper.selectByExample(cardQueryExample);
            if (!CollectionUtils.isEmpty(cardList))
            {
                cardNoList = this.getAllSortCardList(cardList, queryCardNum);
            }

            return cardNoList;
        }
    }

    /**
     *@description: 根据主卡、员卡、其它卡的顺序获取可用的卡列表
     *
     **/
    public List<Long> getAllSortCardList(List<Card> cardList, Integer queryCardNum){
        // Splits the cards into major, employee and remaining groups, orders each group with
        // getSortCardNoList and concatenates them, stopping once queryCardNum numbers are
        // collected.
        List<Card> majorCardList = new ArrayList<>();
        List<Card> employeeCardList = new ArrayList<>();
        List<Long> cardNoList = new ArrayList<>();
        //将卡列表拆分为主卡、员卡、其它卡
        Iterator<Card> iterator = cardList.iterator();
        while(iterator.hasNext()){
            Card card = iterator.next();
            if(MemberCardEnum.IsMajor.isMajorCard(card.getIsMajor())) {
                majorCardList.add(card);
                iterator.remove();
            } else if(MemberCardEnum.IsEmployee.isEmployee(card.getIsEmployee())){
                employeeCardList.add(card);
                iterator.remove();
            }
        }

        // The order of the groups fixes the order of the result: major, employee, then the
        // remaining cards.
        List<List<Card>> needSortCardList = new ArrayList<>();
        needSortCardList.add(majorCardList);
        needSortCardList.add(employeeCardList);
        needSortCardList.add(cardList);

        for(List<Card> needSortCardNoList : needSortCardList){
            // The size is checked before each group is added, so a whole group is appended even
            // when it overshoots; the excess is trimmed on the next pass or after the loop.
            // Example: 2 major, 1 employee and 3 other cards with queryCardNum 2: after the majors
            // the size is 2, and the method returns before the employees. With queryCardNum 4 the
            // size goes 2, 3, 6 and is trimmed to 4 after the loop.
            if(!CollectionUtils.isEmpty(cardNoList)){
                if(cardNoList.size() == queryCardNum){
                    return cardNoList;
                }else if(cardNoList.size() > queryCardNum){
                    // subList returns a view backed by cardNoList; a negative queryCardNum gives
                    // an empty list through Math.max.
                    return cardNoList.subList(0, Math.max(queryCardNum, 0));
                }
            }
            if(!CollectionUtils.isEmpty(needSortCardNoList)){
                List<Long> sortCardNoList = getSortCardNoList(needSortCardNoList);
                cardNoList.addAll(sortCardNoList);
            }
        }

        // After the last group the size is checked once more so the result is capped at
        // queryCardNum.
        if(queryCardNum != null && cardNoList.size() > queryCardNum){
            return cardNoList.subList(0, Math.max(queryCardNum, 0));
        }
        return cardNoList;
    }

    /**
     * 描述: 对传入的卡列表按照卡的优先级进行排序
     *      卡按照【卡等级优先级->卡安装时间】顺序对卡号进行排序
     *
     * @param cardList      卡列表
     * @return List<Long>   有序后的卡号list
     */
    public List<Long> getSortCardNoList(List<Card> cardList) {
        List<Long> cardNoList =  new ArrayList<>();
        List<SortCardData> cardResponseDataList =  new ArrayList<>();

        // Zero or one card is answered directly. Only two or more cards go through sortCardList,
        // whose entries are mapped to numbers in the order returned.
        if(CollectionUtils.isEmpty(cardList)){
            return cardNoList;
        }else if(cardList.size() == 1) {
            cardNoList.add(cardList.get(0).getCardNo());
            return cardNoList;

        }else if(cardList.size() > 1){
            // If sortCardList returns nothing, the result is empty even though cards were passed
            // in.
            cardResponseDataList = countMajorCardCommonService.sortCardList(cardList);
            if(!CollectionUtils.isEmpty(cardResponseDataList)) {
                // Each card number is read from SortCardData.getMemberNumber.
                List<Long> majorCardNoList = cardResponseDataList.stream().map(SortCardData::getMemberNumber)
                        .collect(Collectors.toList());
                cardNoList.addAll(majorCardNoList);
            }
        }
        return cardNoList;
    }

    /** description: 根据appUserId，查询所有绑定的用户信息（主抬头+附抬头）中关联的卡号
     *
     * @param appUserId: 用户业务唯一标识
     * @param brandId:
     * @param channelId:
     * @param channelAppId:
     * @return java.util.List<cn.lorrevo.mmp.common.base.domain.entity.MemberCardRelation>
     *
    **/
    public List<MemberCardRelation> getMemberCardRelationListByAppUserId(String appUserId, Integer brandId, Integer channelId, Integer channelAppId) {
        // Stays null, not an empty list, when no bound app user matches, so callers must check for
        // null; both callers here use CollectionUtils.isEmpty.
        List<MemberCardRelation> memberCardRelationList = null;

        // Only rows in the BIND_STATUS bind state match; brandId is widened from Integer to Long
        // to fit the entity.
        MemberAppUser memberAppUserQuery = MemberAppUser.builder().brandId(brandId == null ? null : Long.valueOf((long)brandId.intValue())).channelId(channelId).channelAppId(channelAppId).appUserId(appUserId).bindStatus(AppUserBindStatus.BIND_STATUS.getStatus()).build();
        List<MemberAppUser> memberAppUserList = memberAppUserMapper.select(memberAppUserQuery);
        // Member ids from all matching app-user rows feed one IN query.
        List<Long> memberIdList = memberAppUserList.stream().distinct().map(MemberAppUser::getMemberId).collect(Collectors.toList());
        if (!CollectionUtils.isEmpty(memberIdList))
        {
            Example memberCardRelationExample = new Example(MemberCardRelation.class);
            // Selecting only a distinct cardNo means the returned relation entities carry just the
            // card number, each at most once, with all other fields unset.
            memberCardRelationExample.selectProperties(new String[]{"cardNo"}).setDistinct(true);
            memberCardRelationExample.createCriteria().orIn("memberId", memberIdList);
            memberCardRelationList = memberCardRelationMapper.selectByExample(memberCardRelationExample);
        }

        return memberCardRelationList;
    }

}
