/*
 * Looks up and sets a member's major card. getMajorCard and getCardList resolve card numbers from
 * a mobile number or a channel user id (openId/unionId) through MemberInfoCommonService. Each
 * card's full view is then loaded through MemberInfoQueryService, real-time when cacheType is "1"
 * and the default query otherwise, and only cards whose status counts as enabled are kept.
 * setMajorCard works on the card table directly: it demotes the other major cards that share the
 * target's mobile number, marks the target as the user-set major card, and publishes
 * card-operation messages for the old and new major cards. The class-level transaction rolls back
 * on any Exception, so an exception thrown mid-call undoes that call's card updates.
 */
package cn.lorrevo.mmp.member_info.api.service;

import cn.lorrevo.mmp.common.base.domain.dto.MajorCardQueryDTO;
import cn.lorrevo.mmp.common.base.domain.dto.SetMajorCardDTO;
import cn.lorrevo.mmp.common.base.domain.entity.Card;
import cn.lorrevo.mmp.common.base.domain.vo.CardFullVO;
import cn.lorrevo.mmp.common.base.domain.vo.MajorCardFullVO;
import cn.lorrevo.mmp.common.base.enums.CardStatus;
import cn.lorrevo.mmp.common.base.enums.MemberCardEnum;
import cn.lorrevo.mmp.common.base.enums.MemberCardStatus;
import cn.lorrevo.mmp.common.base.enums.MemberStatus;
import cn.lorrevo.mmp.common.base.enums.MemberSubStatus;
import cn.lorrevo.mmp.common.base.mapper.CardAccountMapper;
import cn.lorrevo.mmp.common.base.mapper.CardExtendMapper;
import cn.lorrevo.mmp.common.base.mapper.CardMapper;
import cn.lorrevo.mmp.common.base.mapper.CardPointMapper;
import cn.lorrevo.mmp.common.base.mapper.CardSegmentMapper;
import cn.lorrevo.mmp.common.base.mapper.CardTierMapper;
import cn.lorrevo.mmp.common.base.mapper.MemberAppUserMapper;
import cn.lorrevo.mmp.common.base.mapper.MemberCardRelationMapper;
import cn.lorrevo.mmp.common.base.mapper.MemberExtendMapper;
import cn.lorrevo.mmp.common.base.mapper.MemberInfoMapper;
import cn.lorrevo.mmp.common.base.rabbimq.MCProducer;
import cn.lorrevo.mmp.common.code_and_msg.CodeAndMsg;
import cn.lorrevo.mmp.common.util.DateUtils;
import cn.lorrevo.mmp.common.util_inject.RedisUtil;
import cn.lorrevo.mmp.member_info.api.config.CardConfig;
import cn.lorrevo.mmp.member_info.api.config.MemberInfoConfig;
import cn.lorrevo.mmp.member_info.api.exception.MajorCardException;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

import tk.mybatis.mapper.entity.Example;

/**
 * 主卡查询与设置服务
 *
 */
@Transactional(rollbackFor = Exception.class)
@Service
public class MajorCardService {
    private static final Logger logger = LoggerFactory.getLogger(MajorCardService.class);

    private final RedisUtil redisUtil;//redis连接工具类
    private final CardMapper cardMapper;//会员卡实体mapper接口
    private final CardPointMapper cardPointMapper;//积分mapper接口
    private final CardExtendMapper cardExtendMapper;//会员卡扩展信息mapper
    private final MemberInfoMapper memberInfoMapper;//会员基础信息mapper接口
    private final MemberExtendMapper memberExtendMapper;//会员基础扩展信息mapper接口
    private final MemberCardRelationMapper memberCardRelationMapper;//会员-会员卡绑定关系信息mapper接口
    private final CardTierMapper cardTierMapper;//会员卡等级关联mapper接口
    private final CardSegmentMapper cardSegmentMapper;//会员卡分组信息mapper接口
    private final CardAccountMapper cardAccountMapper;//会员卡储值信息mapper接口
    private final MemberInfoConfig memberInfoConfig;//会员卡业务配置文件
    private final CardConfig cardConfig;//会员卡业务配置文件

    private final MemberInfoCommonService memberInfoCommonService;//会员卡信息公共Service
    private final MemberInfoQueryService memberInfoQueryService;//查询会员基础信息Service接口
    private final MemberAppUserMapper memberAppUserMapper;//渠道用户表mapper接口

    /**
     * These are the accepted values of the query DTO's type. Any other type leaves the card number
     * unresolved, so getMajorCard throws and getCardList returns an empty list.
     */
    private static final String CARDSORT_QUERY_TYPE_OF_MOBILE_NO = "mobileNo";//主卡查询的类型
    private static final String CARDSORT_QUERY_TYPE_OF_OPEN_ID = "openId";//主卡查询的类型
    private static final String CARDSORT_QUERY_TYPE_OF_UNION_ID = "unionId";//主卡查询的类型

    private final MCProducer mcProducer;//mc 通用生产者(reason)

    /**
     * 根据主卡查询接口传输信息(见dto参数类约束)，获取对应的主卡信息
     *
     * @param majorCardQueryDTO 查询主卡(手机号、openid、unionid)对应的渠道以及缓存方式传输体
     * @return 符合条件的主卡信息，卡状态不可用时列表中为null
     */
    public List<MajorCardFullVO> getMajorCard(MajorCardQueryDTO majorCardQueryDTO) {
        //1、查询主卡，不同的查询方式产生不同的查询card卡号
        MajorCardFullVO majorCardFullVO = new MajorCardFullVO();
        CardFullVO cardFullVO;
        // Stays null when the type matches none of the constants or when the lookup finds no card;
        // both cases end in the exception below.
        Long majorCardNo = null;
        //1.1通过手机号来接口查询主卡
        if (CARDSORT_QUERY_TYPE_OF_MOBILE_NO.equals(majorCardQueryDTO.getType())) {
            majorCardNo = memberInfoCommonService.getMajorCardByMobileFromDb(majorCardQueryDTO);
            //1.2 通过openid、unionid，来获取主卡(会员基础表->会员绑定关系表)
        } else if (CARDSORT_QUERY_TYPE_OF_OPEN_ID.equals(majorCardQueryDTO.getType()) || CARDSORT_QUERY_TYPE_OF_UNION_ID.equals(majorCardQueryDTO.getType())) {
            majorCardNo = memberInfoCommonService.getMajorCardByAppUserId(majorCardQueryDTO.getQueryId(), true, majorCardQueryDTO.getBrandId(), majorCardQueryDTO.getChannelId(), majorCardQueryDTO.getChannelAppId());
        }
        //2、查不到主卡则抛出查询错误
        if (majorCardNo == null) {
            throw new MajorCardException(CodeAndMsg.MEMBER_INFO_OPERATION_QUERY_WRONG);
        }
        //3、按缓存方式查询主卡信息
        if ("1".equals(majorCardQueryDTO.getCacheType())) {
            //实时接口
            cardFullVO = memberInfoQueryService.queryRealTime("memberNumber", String.valueOf(majorCardNo));
        } else {
            //默认方式接口
            cardFullVO = memberInfoQueryService.queryDefault("memberNumber", String.valueOf(majorCardNo));
        }
        // When the query returns null, the empty VO created at the start is still added, so the
        // caller gets a one-element list holding a blank object rather than null.
        if (cardFullVO != null) {
            // Copies the matching properties; the serial number and member status are then
            // overwritten.
            BeanUtils.copyProperties(cardFullVO, majorCardFullVO);
            //序号恒为 0
            majorCardFullVO.setSerialNumber("0");
            //判断卡状态是否可用
            if (MemberCardStatus.isEnableCard(cardFullVO.getCardStatus(), cardFullVO.getMemberStatus(), cardFullVO.getMemberSubStatus())) {
                // An enabled card is always reported with memberStatus "0", whatever status it was
                // stored with.
                majorCardFullVO.setMemberStatus("0");
            } else {
                logger.error("主卡逻辑查询主卡({})的状态为非 激活/未激活卡，不返回主卡信息", majorCardFullVO.getMemberNumber());
                // The returned list then holds a single null entry; getMajorCard always returns
                // exactly one element.
                majorCardFullVO = null;
            }
        }
        List<MajorCardFullVO> resultList = new ArrayList<>();
        resultList.add(majorCardFullVO);
        return resultList;

    }

    /**
     * 根据传输信息，将一张卡设置为用户设置的主卡，并取消同手机号下的其他主卡
     *
     * @param setMajorCardDTO 设置主卡传输对象
     */
    public void setMajorCard(SetMajorCardDTO setMajorCardDTO) throws MajorCardException {
        //1、捞卡，不存在或状态不可用则抛出异常
        Long cardNo = Long.valueOf(setMajorCardDTO.getCardNo());
        // The card number was parsed on the previous line, so a non-numeric value fails with
        // NumberFormatException before any query runs. The probe entity carries only the primary
        // key.
        Card cardQuery = Card.builder()
                .cardNo(cardNo)
                .build();
        Card card = cardMapper.selectByPrimaryKey(cardQuery);
        //只有存在的卡才允许主子卡的设置
        if (card == null || !MemberCardStatus.isActiveCard(CardStatus.getStatusMsg(card.getCardStatus()), MemberStatus.getStatusMsg(card.getMemberStatus()),
                MemberSubStatus.getStatusMsg(card.getMemberSubStatus()))) {
            // A missing card and a card that is not active are reported with the same "card not
            // exist" code.
            throw new MajorCardException(CodeAndMsg.MEMBER_INFO_OPERATION_CARD_NOT_EXIST_ERROR);
        } else {
            //2、根据手机号查找已有的主卡（包括用户设置的主卡）
            Example majorCardQueryExample = new Example(Card.class);
            // Only cardNo is selected, so the returned Card objects have just their number filled
            // in. That is why the loop below reads nothing else from them.
            majorCardQueryExample.selectProperties("cardNo");
            // The target card matches this query too when it already carries any major flag.
            majorCardQueryExample.createCriteria()
                    .andEqualTo("mobileNo", card.getMobileNo())
                    .andGreaterThanOrEqualTo("isMajor", MemberCardEnum.IsMajor.IS_MAJOR.getValue());//大于等于即所有主卡类型
            List<Card> majorCardList = cardMapper.selectByExample(majorCardQueryExample);
            //3、取消“上一个“主卡”信息
            if (!CollectionUtils.isEmpty(majorCardList)) {
                List<Long> majorCardNoList = majorCardList.stream().map(Card::getCardNo).collect(Collectors.toList());
                logger.info("取消已有主卡({})，重新设置主卡({})", JSON.toJSONString(majorCardNoList), setMajorCardDTO.getCardNo());
                for (Long majorCardNo : majorCardNoList) {
                    // The target card is skipped so that it is not demoted just before it is set;
                    // every other major card on this mobile number gets its own update to
                    // NOT_MAJOR.
                    if (!cardNo.equals(majorCardNo)) {
                        Card cardUpdate = Card.builder()
                                .cardNo(majorCardNo)
                                .isMajor(MemberCardEnum.IsMajor.NOT_MAJOR.getValue())
                                .build();
                        // The selective update writes only the non-null fields, so only isMajor
                        // changes on that row.
                        cardMapper.updateByPrimaryKeySelective(cardUpdate);
                    }
                }
            }
            //4、如果已是用户设置的主卡，直接返回
            if (MemberCardEnum.IsMajor.IS_MAJOR_BY_USER.getValue().equals(card.getIsMajor())) {
                logger.info("该会员卡({})已是用户设置主卡，不需要重新设置", cardNo);
                // By this point the other major cards have already been demoted, and this path
                // publishes no queue messages.
                return;
            }
            //5、新增主卡 by 用户设置
            Card cardUpdate = Card.builder()
                    .cardNo(cardNo)
                    .isMajor(MemberCardEnum.IsMajor.IS_MAJOR_BY_USER.getValue())
                    .build();
            // Reached when the target card had no major flag or a major flag other than user-set;
            // it becomes the user-set major card.
            cardMapper.updateByPrimaryKeySelective(cardUpdate);
            //6、生成消息体进行发布“消息队列”  1、旧的主卡
            if (!CollectionUtils.isEmpty(majorCardList)) {
                for (Card oldMajorCard : majorCardList) {
                    // Sends one message for each card the query found, including the target card
                    // itself when it previously had a non-user major flag. For example, setting
                    // card 1001 while 2001 was major sends "unSetMajor:1001:<timestamp>" for card
                    // 2001, using the YYYYMMDDHHMMSSSSS timestamp pattern.
                    mcProducer.mcOperateCardProduce(oldMajorCard.getCardNo(), "unSetMajor:" + cardNo + ":" + DateUtils.getDateStr(new Date(), DateUtils.DateFormat.YYYYMMDDHHMMSSSSS));
                }
            }
            //7、新的主卡
            mcProducer.mcOperateCardProduce(cardNo, "setMajor:" + cardNo + ":" + DateUtils.getDateStr(new Date(), DateUtils.DateFormat.YYYYMMDDHHMMSSSSS));
        }
    }


    /**
     * 根据查询获取会员卡列表
     *
     * @param majorCardQueryDTO 查询主卡(手机号、openid、unionid)对应的渠道以及缓存方式传输体
     * @return List<MajorCardFullVO> 返回可用状态的会员卡完整信息
     */
    public List<MajorCardFullVO> getCardList(MajorCardQueryDTO majorCardQueryDTO) {
        //1、返回的会员卡信息列表及查询到的卡号列表
        List<MajorCardFullVO> majorCardFullVOList = new ArrayList<>();
        List<Long> cardNoList = new ArrayList<>();
        // The default of 10 stays in effect when cardNum is null or not a number, because
        // Integer.parseInt throws NumberFormatException for both.
        int queryCardNum = 10;//默认查询数量
        int cardSortByListMaxNum = cardConfig.getCardSortByListMaxNum();//卡列表查询数量上限
        try {
            queryCardNum = Integer.parseInt(majorCardQueryDTO.getCardNum());
        } catch (NumberFormatException ex) {
            //非数字时使用默认数量
        }
        //2、查询数量不超过配置上限
        if (queryCardNum > cardSortByListMaxNum) {
            // Example: a request for 50 cards with a configured maximum of 20 queries 20. Values
            // of zero or below are not raised.
            queryCardNum = cardSortByListMaxNum;
        }
        //3、按查询类型获取卡号列表
        if (CARDSORT_QUERY_TYPE_OF_MOBILE_NO.equals(majorCardQueryDTO.getType())) {
            // The configured majorCardByMobileSwitch is passed through and decides inside the
            // common service where the mobile lookup reads from.
            cardNoList = memberInfoCommonService.getCardListByMobileFromDbOrSiebel(majorCardQueryDTO.getQueryId(), queryCardNum, memberInfoConfig.getMajorCardByMobileSwitch());
        } else if (CARDSORT_QUERY_TYPE_OF_OPEN_ID.equals(majorCardQueryDTO.getType()) || CARDSORT_QUERY_TYPE_OF_UNION_ID.equals(majorCardQueryDTO.getType())) {
            cardNoList = memberInfoCommonService.getCardListByAppUserId(majorCardQueryDTO.getQueryId(), majorCardQueryDTO.getBrandId(), majorCardQueryDTO.getChannelId(), majorCardQueryDTO.getChannelAppId(), queryCardNum);
        }
        //4、逐张查询卡信息，只返回可用状态的卡
        int cardSerialNumber = 0;
        for (Long cardNo : cardNoList) {
            MajorCardFullVO majorCardFullVO = new MajorCardFullVO();
            CardFullVO cardFullVO = null;
            if ("1".equals(majorCardQueryDTO.getCacheType())) {
                // 实时接口
                cardFullVO = memberInfoQueryService.queryRealTime("memberNumber", String.valueOf(cardNo));
            } else {
                // 默认接口
                cardFullVO = memberInfoQueryService.queryDefault("memberNumber", String.valueOf(cardNo));
            }
            // A card whose query result is null is skipped and not added to the list.
            if (cardFullVO == null) {
                continue;
            }
            BeanUtils.copyProperties(cardFullVO, majorCardFullVO);
            //序号
            majorCardFullVO.setSerialNumber(String.valueOf(cardSerialNumber));
            //只加入可用状态的卡
            if (MemberCardStatus.isEnableCard(cardFullVO.getCardStatus(), cardFullVO.getMemberStatus(), cardFullVO.getMemberSubStatus())) {
                majorCardFullVO.setMemberStatus("0");
                majorCardFullVOList.add(majorCardFullVO);
                cardSerialNumber++;
            } else {
                logger.error("主卡查询卡列表接口查询主卡({})的状态为非 激活/未激活卡，不加入卡列表返回", majorCardFullVO.getMemberNumber());
            }
            //返回数量不得超过上限，如果是从数据库查，则已经控制的查询数量
            if (cardSerialNumber == queryCardNum) {
                // Stops once the requested number of enabled cards has been collected. For
                // example, with queryCardNum 2 and cards A (enabled), B (disabled), C (enabled)
                // and D, the result is A and C, and D is never queried.
                break;
            }
        }
        return majorCardFullVOList;
    }

    /**
     * 构造器属性注入
     *
     * @param redisUtil              redis连接工具类
     * @param cardMapper             会员卡实体mapper接口
     * @param cardPointMapper        积分mapper接口
     * @param cardExtendMapper       会员卡扩展信息mapper
     * @param memberInfoMapper       会员基础信息mapper接口
     * @param memberExtendMapper     会员基础扩展信息mapper接口
     * @param memberCardRelationMapper 会员-会员卡绑定关系信息mapper接口
     * @param cardTierMapper         会员卡等级关联mapper接口
     * @param cardSegmentMapper      会员卡分组信息mapper接口
     * @param cardAccountMapper      会员卡储值信息mapper接口
     * @param memberInfoConfig       会员卡业务配置文件
     * @param cardConfig             会员卡业务配置文件
     * @param memberInfoCommonService 会员卡信息公共Service
     * @param memberInfoQueryService  查询会员基础信息Service接口
     * @param memberAppUserMapper    渠道用户表mapper接口
     * @param mcProducer             mc 通用生产者(reason)
     */
    public MajorCardService(RedisUtil redisUtil, CardMapper cardMapper, CardPointMapper cardPointMapper, CardExtendMapper cardExtendMapper, MemberInfoMapper memberInfoMapper, MemberExtendMapper memberExtendMapper, MemberCardRelationMapper memberCardRelationMapper, CardTierMapper cardTierMapper, CardSegmentMapper cardSegmentMapper, CardAccountMapper cardAccountMapper, MemberInfoConfig memberInfoConfig, CardConfig cardConfig, MemberInfoCommonService memberInfoCommonService, MemberInfoQueryService memberInfoQueryService, MemberAppUserMapper memberAppUserMapper, MCProducer mcProducer) {
        // Spring constructor injection; every dependency is stored as-is, with no further setup.
        this.redisUtil = redisUtil;
        this.cardMapper = cardMapper;
        this.cardPointMapper = cardPointMapper;
        this.cardExtendMapper = cardExtendMapper;
        this.memberInfoMapper = memberInfoMapper;
        this.memberExtendMapper = memberExtendMapper;
        this.memberCardRelationMapper = memberCardRelationMapper;
        this.cardTierMapper = cardTierMapper;
        this.cardSegmentMapper = cardSegmentMapper;
        this.cardAccountMapper = cardAccountMapper;
        this.memberInfoConfig = memberInfoConfig;
        this.cardConfig = cardConfig;
        this.memberInfoCommonService = memberInfoCommonService;
        this.memberInfoQueryService = memberInfoQueryService;
        this.memberAppUserMapper = memberAppUserMapper;
        this.mcProducer = mcProducer;
    }
}
