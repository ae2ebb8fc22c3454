/*
 * Builds a single member profile response from one of four lookups: a dynamic code, a card number,
 * a mobile number with a channel, or a channel app user id. Each lookup first resolves one card
 * and one member, then queries that member's account rows and segment rows by member id and card
 * number. fillMemberInfoQueryResponseData then merges all four into one
 * MemberInfoQueryResponseData. The lookups keep no state of their own beyond the injected mappers,
 * and each returns a one-element list, except the mobile route, which returns an empty list when
 * no card matches.
 */
package cn.lorrevo.mmp.brand.api.service;

import cn.lorrevo.mmp.brand.api.constant.ResponseCode;
import cn.lorrevo.mmp.brand.api.domain.data.MemberInfoQueryResponseData;
import cn.lorrevo.mmp.brand.domain.entity.CardDynamicLog;
import cn.lorrevo.mmp.brand.domain.entity.MemberAccount;
import cn.lorrevo.mmp.brand.api.domain.entity.MemberAppUser;
import cn.lorrevo.mmp.brand.api.domain.entity.MemberCard;
import cn.lorrevo.mmp.brand.domain.entity.MemberInfo;
import cn.lorrevo.mmp.brand.api.domain.entity.MemberSegment;
import cn.lorrevo.mmp.brand.api.exceptions.OpenCardException;
import cn.lorrevo.mmp.brand.api.exceptions.QueryDefaultException;
import cn.lorrevo.mmp.brand.api.mapper.CardDynamicLogMapper;
import cn.lorrevo.mmp.brand.api.mapper.MemberAccountMapper;
import cn.lorrevo.mmp.brand.api.mapper.MemberAppUserMapper;
import cn.lorrevo.mmp.brand.api.mapper.MemberCardMapper;
import cn.lorrevo.mmp.brand.api.mapper.MemberInfoMapper;
import cn.lorrevo.mmp.brand.api.mapper.MemberSegmentMapper;
import cn.lorrevo.mmp.brand.api.utils.ParamTransformUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import org.apache.commons.lang3.time.DateFormatUtils;
import org.springframework.stereotype.Service;

@Service
public class MemberInfoService {

    private final MemberInfoMapper memberInfoMapper;
    private final MemberCardMapper memberCardMapper;
    private final MemberAccountMapper memberAccountMapper;
    private final MemberSegmentMapper memberSegmentMapper;
    private final MemberAppUserMapper memberAppUserMapper;
    private final CardDynamicLogMapper cardDynamicLogMapper;
    /**
     * Compared with the caller's channel id in the mobile lookup; when they are equal, the card
     * query gets no channel id at all.
     */
    private final Integer POS_CHANNEL_APP_IP = 300000003;

    /**
     * 根据动态码查询对象
     *
     * @param dynamicCardNo 动态码
     * @return 会员信息列表
     * @throws QueryDefaultException 动态码不存在或已过期
     */
    public List<MemberInfoQueryResponseData> getMemberInfoByDynamicCardNo(String dynamicCardNo) throws QueryDefaultException {
        // 根据动态卡号（dynamicCode）查询对象
        CardDynamicLog cardDynamicLogQuery = new CardDynamicLog();
        // The code must be numeric text: Long.valueOf throws NumberFormatException on anything
        // else, before any query runs.
        cardDynamicLogQuery.setDynamicCode(Long.valueOf(dynamicCardNo));
        CardDynamicLog cardDynamicLogReuslt = cardDynamicLogMapper.selectOne(cardDynamicLogQuery);
        // A missing log row and an expired one give the same error; a row counts as expired once
        // its expiry time is earlier than the current moment.
        boolean isInvalid = cardDynamicLogReuslt == null || cardDynamicLogReuslt.getExpiredDate().before(new Date());
        if (isInvalid) {
            throw new QueryDefaultException(ResponseCode.QUERY_DEFAULT_QRCODE_OVERDUE);
        }
        MemberCard memberCardQuery = new MemberCard();
        // The card is found by the card number stored on the log row, not by the code the caller
        // passed in.
        memberCardQuery.setCardNo(cardDynamicLogReuslt.getCardNo());
        MemberCard memberCardResult = memberCardMapper.selectOne(memberCardQuery);

        MemberInfo memberInfoQuery = new MemberInfo();
        // The member is taken from the log row's member id, so the card and the member come from
        // the same log entry.
        memberInfoQuery.setMemberId(cardDynamicLogReuslt.getMemberId());
        MemberInfo memberInfoResult = memberInfoMapper.selectOne(memberInfoQuery);

        MemberAccount memberAccountQuery = new MemberAccount();
        // Accounts are filtered by both member and card, so a member with several cards gets only
        // this card's accounts.
        memberAccountQuery.setMemberId(memberInfoResult.getMemberId());
        memberAccountQuery.setCardNo(memberCardResult.getCardNo());
        List<MemberAccount> memberAccountResults = memberAccountMapper.select(memberAccountQuery);


        MemberSegment memberSegmentQuery = new MemberSegment();
        memberSegmentQuery.setMemberId(memberInfoResult.getMemberId());
        memberSegmentQuery.setCardNo(memberCardResult.getCardNo());
        List<MemberSegment> memberSegmentResults = memberSegmentMapper.select(memberSegmentQuery);

        // Only one card is resolved here, so the result always holds exactly one element.
        MemberInfoQueryResponseData memberInfoQueryResponseData = fillMemberInfoQueryResponseData(memberCardResult, memberInfoResult, memberSegmentResults, memberAccountResults);
        return Collections.singletonList(memberInfoQueryResponseData);
    }


    /**
     * 根据会员卡号查询对应的卡信息、会员信息、账户、标签
     *
     * @param memberCardNo  会员卡号
     * @return 会员信息列表
     */
    public List<MemberInfoQueryResponseData> getMemberInfoByMemberCardNo(String memberCardNo) throws QueryDefaultException {
        MemberCard memberCardQuery = new MemberCard();
        memberCardQuery.setCardNo(memberCardNo);
        MemberCard memberCardResult = memberCardMapper.selectOne(memberCardQuery);
        // Only a missing card is checked; the member row is then loaded by the card's member id
        // without a separate null check.
        if (memberCardResult == null) {
            throw new QueryDefaultException(ResponseCode.QUERY_DEFAULT_CAN_NOT_FIND_MEMBER_INFO);
        }
        MemberInfo memberInfoQuery = new MemberInfo();
        memberInfoQuery.setMemberId(memberCardResult.getMemberId());
        MemberInfo memberInfoResult = memberInfoMapper.selectOne(memberInfoQuery);

        MemberAccount memberAccountQuery = new MemberAccount();
        memberAccountQuery.setMemberId(memberInfoResult.getMemberId());
        memberAccountQuery.setCardNo(memberCardResult.getCardNo());
        // Account and segment queries use the same member-plus-card filter as the dynamic-code
        // route, so both routes return the same shape for the same card.
        List<MemberAccount> memberAccountResults = memberAccountMapper.select(memberAccountQuery);


        MemberSegment memberSegmentQuery = new MemberSegment();
        memberSegmentQuery.setMemberId(memberInfoResult.getMemberId());
        memberSegmentQuery.setCardNo(memberCardResult.getCardNo());
        List<MemberSegment> memberSegmentResults = memberSegmentMapper.select(memberSegmentQuery);

        MemberInfoQueryResponseData memberInfoQueryResponseData = fillMemberInfoQueryResponseData(memberCardResult, memberInfoResult, memberSegmentResults, memberAccountResults);
        return Collections.singletonList(memberInfoQueryResponseData);
    }

    /**
     * 根据手机号码和渠道网关标识查询相关信息
     *
     * @param channelAppId 渠道来源
     * @param mobileNo  手机号
     * @return 积分最高的会员信息，无卡时为空列表
     */
    public List<MemberInfoQueryResponseData> getMemberInfoByChannelAppIdAndMobileNo(Integer channelAppId, String mobileNo) throws OpenCardException {
        // 根据手机号查询会员信息
        MemberInfo memberInfoQuery = new MemberInfo();
        memberInfoQuery.setMobileNo(mobileNo);
        List<MemberInfo> memberInfoResults = memberInfoMapper.select(memberInfoQuery);
        // Only an empty member list is an error; members that exist but have no matching cards
        // lead to the empty list returned at the end.
        if (memberInfoResults.size() == 0) {
            throw new OpenCardException(ResponseCode.QUERY_DEFAULT_CAN_NOT_FIND_MEMBER_INFO);
        }
        List<MemberInfoQueryResponseData> results = new ArrayList<>();
        // One mobile number can match several member rows, and each may own several cards. Every
        // member-card pair becomes a candidate, and only the one with the most points is returned.
        for (MemberInfo memberInfoResult : memberInfoResults) {
            // 根据会员ID查询卡账号、等级、状态
            MemberCard memberCardQuery = new MemberCard();
            memberCardQuery.setMemberId(memberInfoResult.getMemberId());
            // Integer.equals compares values, so any boxed 300000003 matches. A null channelAppId
            // does not match and is copied through as null.
            memberCardQuery.setChannelAppId(POS_CHANNEL_APP_IP.equals(channelAppId) ? null : channelAppId);
            List<MemberCard> memberCardResults = memberCardMapper.select(memberCardQuery);

            for (MemberCard memberCardResult : memberCardResults) {
                // 查询账号信息
                MemberAccount memberAccountQuery = new MemberAccount();
                memberAccountQuery.setMemberId(memberInfoResult.getMemberId());
                memberAccountQuery.setCardNo(memberCardResult.getCardNo());
                List<MemberAccount> memberAccountResults = memberAccountMapper.select(memberAccountQuery);

                MemberSegment memberSegmentQuery = new MemberSegment();
                memberSegmentQuery.setMemberId(memberInfoResult.getMemberId());
                memberSegmentQuery.setCardNo(memberCardResult.getCardNo());
                List<MemberSegment> memberSegmentResults = memberSegmentMapper.select(memberSegmentQuery);

                // Each candidate takes its point value from its card, which is the value the sort
                // below compares.
                MemberInfoQueryResponseData memberInfoQueryResponseData = fillMemberInfoQueryResponseData(memberCardResult, memberInfoResult, memberSegmentResults, memberAccountResults);
                results.add(memberInfoQueryResponseData);
            }
        }
        if (results.size() > 0) {
            // The sort is ascending and stable, so the last element has the most points, and among
            // tied cards it is the one added last. Example: candidates with 50, 200 and 120 points
            // sort to 50, 120, 200, and the 200-point one is returned.
            results.sort(Comparator.comparingLong(MemberInfoQueryResponseData::getPointValue));
            return Collections.singletonList(results.get(results.size() - 1));
        } else {
            // A new mutable list is returned when no cards matched; the found case returns an
            // immutable singleton.
            return new ArrayList<>();
        }
    }

    /**
     * 根据渠道APP用户身份标识查询积分最高的卡信息
     *
     * @param channelAppId  渠道APP
     * @param appUserId     APP用户身份标识
     * @return 会员信息列表
     */
    public List<MemberInfoQueryResponseData> getMemberInfoByChannelAppIdAndAppUserId(Integer channelAppId, String appUserId) throws OpenCardException {
        // 根据APP用户Id和渠道查询用户身份标识
        MemberAppUser memberAppUserQuery = new MemberAppUser();
        // Both channel and app user id must match; a missing row is reported with the same code as
        // a missing member.
        memberAppUserQuery.setChannelAppId(channelAppId);
        memberAppUserQuery.setAppUserId(appUserId);
        MemberAppUser memberAppUserResult = memberAppUserMapper.selectOne(memberAppUserQuery);
        if (memberAppUserResult == null) {
            throw new OpenCardException(ResponseCode.QUERY_DEFAULT_CAN_NOT_FIND_MEMBER_INFO);
        }

        // 根据会员ID查询卡账号、等级、状态
        MemberCard memberCardQuery = new MemberCard();
        // Unlike the mobile route, the channel id is always applied to the card query here, with
        // no special case for any channel.
        memberCardQuery.setChannelAppId(channelAppId);
        memberCardQuery.setMemberId(memberAppUserResult.getMemberId());
        List<MemberCard> memberCardResults = memberCardMapper.select(memberCardQuery);
        if (memberCardResults.size() == 0) {
            throw new OpenCardException(ResponseCode.QUERY_DEFAULT_CAN_NOT_FIND_MEMBER_INFO);
        }
        // Stream.max keeps the first of several equal maxima, so among tied cards the one listed
        // first by the mapper wins. This differs from the mobile route, where the last one wins.
        // The get() below cannot fail because the list was checked non-empty.
        Optional<MemberCard> maxOptional = memberCardResults.stream().max(Comparator.comparing(MemberCard::getPointValue));
        MemberCard memberCardResult = maxOptional.get();

        MemberInfo memberInfoQuery = new MemberInfo();
        memberInfoQuery.setMemberId(memberAppUserResult.getMemberId());
        // The member row is loaded only after a card is chosen, and is checked for null because it
        // comes from the app user link rather than from the card.
        MemberInfo memberInfoResult = memberInfoMapper.selectOne(memberInfoQuery);
        if (memberInfoResult == null) {
            throw new OpenCardException(ResponseCode.QUERY_DEFAULT_CAN_NOT_FIND_MEMBER_INFO);
        }

        MemberAccount memberAccountQuery = new MemberAccount();
        memberAccountQuery.setMemberId(memberInfoResult.getMemberId());
        memberAccountQuery.setCardNo(memberCardResult.getCardNo());
        List<MemberAccount> memberAccountResults = memberAccountMapper.select(memberAccountQuery);


        MemberSegment memberSegmentQuery = new MemberSegment();
        memberSegmentQuery.setMemberId(memberInfoResult.getMemberId());
        memberSegmentQuery.setCardNo(memberCardResult.getCardNo());
        List<MemberSegment> memberSegmentResults = memberSegmentMapper.select(memberSegmentQuery);
        return Collections.singletonList(fillMemberInfoQueryResponseData(memberCardResult, memberInfoResult, memberSegmentResults, memberAccountResults));
    }


    /**
     * Copies member fields and card fields into one response. Points, tier, status and dates all
     * come from the card; name, mobile, title, birthday and gender come from the member. The
     * account and segment rows are converted into the response's nested types.
     */
    private MemberInfoQueryResponseData fillMemberInfoQueryResponseData(MemberCard memberCard, MemberInfo memberInfo, List<MemberSegment> memberSegments, List<MemberAccount> memberAccounts) {
        MemberInfoQueryResponseData data = new MemberInfoQueryResponseData();
        data.setMemberId(memberInfo.getMemberId());
        data.setMobileNo(memberInfo.getMobileNo());
        data.setMemberCardNo(memberCard.getCardNo());
        data.setFirstName(memberInfo.getFirstName());
        data.setLastName(memberInfo.getLastName());
        data.setPersonalTitle(memberInfo.getPersonalTitle());
        data.setPointValue(memberCard.getPointValue());
        // The birthday is written as yyyy-MM-dd only when present; otherwise the response field is
        // left unset.
        if (memberInfo.getBirthday() != null){
            data.setBirthday(DateFormatUtils.ISO_8601_EXTENDED_DATE_FORMAT.format(memberInfo.getBirthday()));
        }
        data.setCardStatus(memberCard.getCardStatus());
        data.setTierName(memberCard.getTierName());
        data.setVipPlusEndDate(memberCard.getVipPlusEndDate());
        data.setEmployeePointValue(memberCard.getEmployeePointValue());
        data.setRegisterDate(memberCard.getRegisterDate());
        data.setTierAccepted(memberCard.getTierAccepted());
        data.setTierStartDate(memberCard.getTierStartDate());
        data.setTierEndDate(memberCard.getTierEndDate());
        // The stored gender code is turned into text by ParamTransformUtils rather than copied as
        // it is.
        data.setGender(ParamTransformUtils.genderCodeToString(memberInfo.getGender()));
        List<MemberInfoQueryResponseData.Account> accounts = memberAccounts.stream().map(item -> {
            // A switch on a String uses equals, so the account id must be exactly one of these two
            // strings.
            switch (item.getAccountId()){
                case "1000":
                    // Account 1000 takes its value from the card's point value, not from the
                    // account row's current value. The value is narrowed to int before it is
                    // widened back to Long.
                    return new MemberInfoQueryResponseData.Account(Long.valueOf(item.getAccountId()), Long.valueOf(memberCard.getPointValue().intValue()));
                case "1001":
                    // Account 1001 uses the account row's own current value, also narrowed through
                    // intValue.
                    return new MemberInfoQueryResponseData.Account(Long.valueOf(item.getAccountId()), Long.valueOf(item.getAccountCurrentValue().intValue()));
                default:
                    // Any other account id maps to null, and Collectors.toList keeps that null as
                    // an element of the accounts list.
                    return null;
            }
        }).collect(Collectors.toList());
        data.setAccounts(accounts);
        // Each segment row becomes one Segment in the same order. The segment number is narrowed
        // through intValue, and the fifth constructor argument is always an empty string.
        List<MemberInfoQueryResponseData.Segment> segments = memberSegments.stream()
                .map(item -> new MemberInfoQueryResponseData.Segment(Long.valueOf(item.getSegmentNo().intValue()), item.getSegmentName(),
                        item.getSegmentStartDate(), item.getSegmentEndDate(), "", item.getBusinessTypeCode()))
                .collect(Collectors.toList());
        data.setSegments(segments);
        return data;
    }

    /**
     * Takes every mapper through the constructor; with this single constructor, Spring supplies
     * all six when it creates the service.
     */
    public MemberInfoService(MemberInfoMapper memberInfoMapper, MemberCardMapper memberCardMapper, MemberAccountMapper memberAccountMapper, MemberSegmentMapper memberSegmentMapper, MemberAppUserMapper memberAppUserMapper, CardDynamicLogMapper cardDynamicLogMapper) {
        this.memberInfoMapper = memberInfoMapper;
        this.memberCardMapper = memberCardMapper;
        this.memberAccountMapper = memberAccountMapper;
        this.memberSegmentMapper = memberSegmentMapper;
        this.memberAppUserMapper = memberAppUserMapper;
        this.cardDynamicLogMapper = cardDynamicLogMapper;
    }
}
