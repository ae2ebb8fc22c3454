/*
 * Opens, activates and reports on member cards, and issues short-lived dynamic codes for cards
 * that are already open. openCard, openCard2 and activeCard share one path: disposeMemberInfo
 * finds or creates the member, disposeMemberCard takes a static card from a producer callback and
 * writes the member card with its relation, account and segment rows, and disposeOpenCardOrderinfo
 * records an order snapshot. queryStatus later reads the statuses back from that snapshot. The
 * three public open methods differ only in their producer: openCard2 draws from one Redis list per
 * brand, template and batch; openCard draws from every batch list of a template in sorted key
 * order; activeCard loads the card named in the request. The WUID lookup submitted to
 * commonExecutor is the only work that leaves the calling thread.
 */
package cn.lorrevo.mmp.brand.api.service;

import cn.lorrevo.mmp.brand.api.common.CardInfoStatus;
import cn.lorrevo.mmp.brand.domain.constant.MemberCardStatus;
import cn.lorrevo.mmp.brand.api.config.SpringUtil;
import cn.lorrevo.mmp.brand.api.constant.RedisKey;
import cn.lorrevo.mmp.brand.api.constant.ResponseCode;
import cn.lorrevo.mmp.brand.api.domain.data.MemberCardQueryStatusResponseData;
import cn.lorrevo.mmp.brand.api.domain.data.MemberCardRelation;
import cn.lorrevo.mmp.brand.api.domain.dto.OpenCardAndActiveCardDTO;
import cn.lorrevo.mmp.brand.api.domain.entity.CardCouponTemplate;
import cn.lorrevo.mmp.brand.api.domain.entity.CardCouponTemplateAccount;
import cn.lorrevo.mmp.brand.api.domain.entity.CardCouponTemplateSegment;
import cn.lorrevo.mmp.brand.domain.entity.CardDynamicLog;
import cn.lorrevo.mmp.brand.api.domain.entity.CardInfo;
import cn.lorrevo.mmp.brand.domain.entity.MemberAccount;
import cn.lorrevo.mmp.brand.api.domain.entity.MemberAppUser;
import cn.lorrevo.mmp.brand.api.domain.entity.MemberCard;
import cn.lorrevo.mmp.brand.domain.entity.MemberInfo;
import cn.lorrevo.mmp.brand.api.domain.entity.MemberSegment;
import cn.lorrevo.mmp.brand.api.domain.entity.OpenCardOrderinfo;
import cn.lorrevo.mmp.brand.api.exceptions.CreateQrcodeException;
import cn.lorrevo.mmp.brand.api.exceptions.OpenCardException;
import cn.lorrevo.mmp.brand.api.exceptions.OperateCommMemberException;
import cn.lorrevo.mmp.brand.api.exceptions.QueryStatusException;
import cn.lorrevo.mmp.brand.api.mapper.CardCouponTemplateAccountMapper;
import cn.lorrevo.mmp.brand.api.mapper.CardCouponTemplateMapper;
import cn.lorrevo.mmp.brand.api.mapper.CardCouponTemplateSegmentMapper;
import cn.lorrevo.mmp.brand.api.mapper.CardDynamicLogMapper;
import cn.lorrevo.mmp.brand.api.mapper.CardInfoMapper;
import cn.lorrevo.mmp.brand.api.mapper.MemberAccountMapper;
import cn.lorrevo.mmp.brand.api.mapper.MemberAppUserMapper;
import cn.lorrevo.mmp.brand.api.mapper.MemberCardMapper;
import cn.lorrevo.mmp.brand.api.mapper.MemberCardRelationMapper;
import cn.lorrevo.mmp.brand.api.mapper.MemberInfoMapper;
import cn.lorrevo.mmp.brand.api.mapper.MemberSegmentMapper;
import cn.lorrevo.mmp.brand.api.mapper.OpenCardOrderinfoMapper;
import cn.lorrevo.mmp.brand.api.mapper_custom.CardInfoCustomMapper;
import cn.lorrevo.mmp.brand.api.utils.ParamTransformUtils;
import cn.lorrevo.mmp.brand.api.utils.RedisUtil;
import cn.lorrevo.mmp.global.domain.data.WuidQueryOrCreateRequestData;
import cn.lorrevo.mmp.global.domain.data.WuidQueryOrCreateResponseData;
import cn.lorrevo.mmp.global.domain.vo.RequestVO;
import cn.lorrevo.mmp.global.feign.WuidRemoteService;

import com.pcgroup.framework.api.entity.Response;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Spring bean whose public methods run in a transaction. rollbackFor = Exception.class makes
 * checked exceptions roll back every write made during the call, not only runtime exceptions. This
 * covers OpenCardException and the plain Exception thrown by disposeMemberAccounts. Private
 * helpers join the same transaction because they are called directly on this instance.
 */
@Service
@Transactional(rollbackFor = Exception.class)
public class MemberCardService {

    private final Executor memberCardExecutor;
    /**
     * Thread pool used only for the WUID lookup after a new H5 member is inserted. Tasks on it run
     * on another thread, outside the caller's transaction.
     */
    private final Executor commonExecutor;
    private final MemberCardMapper memberCardMapper;
    private final CardDynamicLogMapper cardDynamicLogMapper;
    private final MemberInfoMapper memberInfoMapper;
    private final MemberAppUserMapper memberAppUserMapper;
    private final CardInfoMapper cardInfoMapper;
    private final CardCouponTemplateMapper cardCouponTemplateMapper;
    private final CardCouponTemplateSegmentMapper cardCouponTemplateSegmentMapper;
    private final CardCouponTemplateAccountMapper cardCouponTemplateAccountMapper;
    private final MemberAccountMapper memberAccountMapper;
    private final MemberSegmentMapper memberSegmentMapper;
    private final OpenCardOrderinfoMapper openCardOrderinfoMapper;
    private final MemberCardRelationMapper memberCardRelationMapper;
    private final WuidRemoteService wuidRemoteService;

    private final CardInfoCustomMapper cardInfoCustomMapper;
    /**
     * Gives access to the Redis lists of static card numbers that openCard2 and openCard draw from
     * with lRightPop, and to the key scan openCard uses to find batch lists.
     */
    private final RedisUtil redisUtil;

    /**
     * One static instance serves every call to randomDigits; SecureRandom instances may be used by
     * several threads at once, so concurrent requests can share it.
     */
    private static final SecureRandom QRCODE_RANDOM = new SecureRandom();

    /**
     * 生成指定位数的随机数字串
     *
     * @param length 位数
     * @return 数字串
     */
    private static String randomDigits(int length) {
        // Each position draws nextInt(10), so every digit 0-9 is equally likely and leading zeros
        // are kept because the result is a string. A length of 0 returns an empty string; a
        // negative length makes the StringBuilder constructor throw.
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(QRCODE_RANDOM.nextInt(10));
        }
        return sb.toString();
    }

    /**
     * 生成会员卡动态码
     *
     * @param memberCardNo 会员卡号
     * @return 动态码
     * @throws CreateQrcodeException 会员卡不存在或状态不可用
     */
    public String getQrcode(String memberCardNo) throws CreateQrcodeException {
        // The card is looked up by card number alone. A missing card, or a card whose status
        // MemberCardStatus.isEnable rejects, raises CreateQrcodeException before anything is
        // written; the second case carries the status text in its message.
        MemberCard memberCardQuery = new MemberCard();
        memberCardQuery.setCardNo(memberCardNo);
        // selectOne expects at most one member card per card number.
        MemberCard memberCardResult = memberCardMapper.selectOne(memberCardQuery);
        if (memberCardResult == null) {
            throw new CreateQrcodeException(ResponseCode.CREATE_QRCODE_CARD_NOT_EXIST_WRONG);
        }
        MemberCardStatus status = MemberCardStatus.of(memberCardResult.getCardStatus());
        if (!MemberCardStatus.isEnable(status)) {
            throw new CreateQrcodeException(ResponseCode.CREATE_QRCODE_CARD_STATUS_WRONG, "会员卡" + status.getMsg());
        }
        // 固定前缀 + 14位随机数字
        String qrcode = "1641" + randomDigits(14);
        // 有效期5分钟
        long validMillis = 300000L;

        // The code is 4 + 14 = 18 digits, at most 164199999999999999. That still fits in a long
        // (maximum about 9.22e18), so Long.valueOf below cannot overflow. Because the prefix
        // starts with 1, the numeric dynamicCode loses no digits compared with the returned
        // string.
        CardDynamicLog cardDynamicLog = new CardDynamicLog();
        cardDynamicLog.setMemberId(memberCardResult.getMemberId());
        cardDynamicLog.setCardId(memberCardResult.getCardId());
        cardDynamicLog.setCardNo(memberCardResult.getCardNo());
        cardDynamicLog.setDynamicCode(Long.valueOf(qrcode));
        // Status 1 marks the new log row; no method in this class changes it afterwards.
        cardDynamicLog.setStatus(1);
        // For cards created by disposeMemberCard this is the "temp" value that method stores.
        cardDynamicLog.setDynamicPrefix(memberCardResult.getCardnumDynamicPrefix());
        cardDynamicLog.setCardPrefix(Integer.valueOf(memberCardResult.getCardnumPrefix()));
        // Expiry is the current time plus 300000 ms, so a code made at 12:00:00 expires at
        // 12:05:00. The clock is read again for createTime on the next line, so the two timestamps
        // can differ slightly.
        cardDynamicLog.setExpiredDate(new Date(System.currentTimeMillis() + validMillis));
        cardDynamicLog.setCreateTime(new Date());
        cardDynamicLogMapper.insert(cardDynamicLog);
        return qrcode;
    }

    /**
     * 查询会员卡状态
     *
     * @param memberCardNo 会员卡号
     * @return 查询会员卡状态结果信息
     * @throws QueryStatusException
     */
    public MemberCardQueryStatusResponseData queryStatus(String memberCardNo) throws Exception {
        // Status comes from the open-card order snapshot, not from the member card. A card number
        // that never went through disposeOpenCardOrderinfo raises QueryStatusException even if the
        // member card exists. selectOne expects at most one snapshot per card number.
        OpenCardOrderinfo openCardOrderinfoQuery = new OpenCardOrderinfo();
        openCardOrderinfoQuery.setCardNo(memberCardNo);
        OpenCardOrderinfo openCardOrderinfoResult = openCardOrderinfoMapper.selectOne(openCardOrderinfoQuery);
        if (openCardOrderinfoResult == null) {
            throw new QueryStatusException(ResponseCode.QUERY_STATUS_NO_MEMBER_INFO);
        }
        MemberCardQueryStatusResponseData memberCardQueryStatusResponseData = new MemberCardQueryStatusResponseData();
        // Each stored status is turned into its string form. disposeOpenCardOrderinfo sets all six
        // to 1, so a card opened by this class reports "1" in every field.
        memberCardQueryStatusResponseData.setActivateStatus(String.valueOf(openCardOrderinfoResult.getActivateStatus()));
        memberCardQueryStatusResponseData.setCouponStatus(String.valueOf(openCardOrderinfoResult.getCouponStatus()));
        memberCardQueryStatusResponseData.setPasswordStatus(String.valueOf(openCardOrderinfoResult.getPasswordStatus()));
        memberCardQueryStatusResponseData.setGomsStauts(String.valueOf(openCardOrderinfoResult.getGomsStauts()));
        memberCardQueryStatusResponseData.setSegmentStauts(String.valueOf(openCardOrderinfoResult.getSegmentStauts()));
        memberCardQueryStatusResponseData.setAccountStauts(String.valueOf(openCardOrderinfoResult.getAccountStauts()));
        return memberCardQueryStatusResponseData;
    }

    /**
     * 用同一个值填充所有状态
     *
     * @param value 字符串
     * @return 默认内容
     */
    private MemberCardQueryStatusResponseData fillMemberCardQueryStatusResponseData(String value) {
        // Puts the same string in all six status fields without reading the database; for example,
        // value "0" gives six "0" entries.
        MemberCardQueryStatusResponseData data = new MemberCardQueryStatusResponseData();
        data.setActivateStatus(value);
        data.setCouponStatus(value);
        data.setPasswordStatus(value);
        data.setGomsStauts(value);
        data.setSegmentStauts(value);
        data.setAccountStauts(value);
        return data;
    }

    /**
     * 从OpenCardAndActiveCardDTO中填充会员信息
     *
     * @param memberInfo               待填充的会员实体
     * @param openCardAndActiveCardDTO 传输实体
     */
    private void createMemberInfoFromOpenCardDTO(MemberInfo memberInfo, OpenCardAndActiveCardDTO openCardAndActiveCardDTO) {
        // Request fields are copied straight onto the entity, including null ones. Callers
        // updating an existing member use updateByPrimaryKeySelective, which skips null
        // properties, so a field missing from the request leaves the stored column as it was.
        memberInfo.setBrandId(openCardAndActiveCardDTO.getBrandId());
        memberInfo.setBrandCode(openCardAndActiveCardDTO.getBrandCode());
        memberInfo.setChannelId(openCardAndActiveCardDTO.getChannelId());
        memberInfo.setMobileNo(openCardAndActiveCardDTO.getMobileNo());
        memberInfo.setFirstName(openCardAndActiveCardDTO.getFirstName());
        memberInfo.setLastName(openCardAndActiveCardDTO.getLastName());
        memberInfo.setGender(ParamTransformUtils.genderStringToCode(openCardAndActiveCardDTO.getGender()));
        memberInfo.setBirthday(ParamTransformUtils.birthdayStringToDate(openCardAndActiveCardDTO.getBirthday()));
        // Every member passing through here is set to not major and to card user 1. The isCardUser
        // checks in openCard, openCard2 and activeCard compare against these values.
        memberInfo.setMajorMemberStatus(0);
        memberInfo.setIsCardUser(1);

        // 支持EMP参数，表示是店员
        if (StringUtils.isNotBlank(openCardAndActiveCardDTO.getEmpNo())) {
            memberInfo.setEmployeeFlag(1);
            memberInfo.setEmployeeNo(openCardAndActiveCardDTO.getEmpNo());
        } else {
            memberInfo.setEmployeeFlag(0);
        }

        memberInfo.setMemberName(openCardAndActiveCardDTO.getMemberName());
        memberInfo.setEmail(openCardAndActiveCardDTO.getEmail());
        memberInfo.setEducation(openCardAndActiveCardDTO.getEducation());
        memberInfo.setProfession(openCardAndActiveCardDTO.getProfession());
        memberInfo.setIncome(openCardAndActiveCardDTO.getIncome());
        memberInfo.setOicq(openCardAndActiveCardDTO.getOicq());
        memberInfo.setAvatar(openCardAndActiveCardDTO.getAvatar());
        memberInfo.setNickname(openCardAndActiveCardDTO.getNickname());
        memberInfo.setEnglishName(openCardAndActiveCardDTO.getEnglishName());
        // memberType 2 is the value the duplicate-mobile resolution in disposeMemberInfoFromH5
        // prefers, so every member handled here becomes a preferred candidate there.
        memberInfo.setMemberType(2);
        // A null memberId means the entity is about to be inserted. Only new members get the vest
        // flag, member status and creation fields; existing members keep their stored creation
        // data.
        if (memberInfo.getMemberId() == null) {
            memberInfo.setIsVest(0);
            memberInfo.setMemberStatus(1);
            memberInfo.setCreateAt(new Date());
            memberInfo.setCreateBy("1");
        }

        memberInfo.setUpdateAt(new Date());
        memberInfo.setUpdateBy("1");

    }

    /**
     * 更新会员信息
     *
     * @param memberInfo               更新前的会员信息
     * @param memberInfoUpdate         带更新对象
     * @param openCardAndActiveCardDTO 前端请求业务参数
     */
    private void updateMemberInfoFromOpenCardDTO(MemberInfo memberInfo, MemberInfo memberInfoUpdate, OpenCardAndActiveCardDTO openCardAndActiveCardDTO) {
        // Fills memberInfoUpdate with the ID and profile fields read from memberInfo and the
        // employee flag from the request, then hands both entities to
        // SpringUtil.copyPropertiesIgnoreNull. Nothing is written to the database here.
        memberInfoUpdate.setMemberId(memberInfo.getMemberId());
        memberInfoUpdate.setFirstName(memberInfo.getFirstName());
        memberInfoUpdate.setLastName(memberInfo.getLastName());
        memberInfoUpdate.setGender(memberInfo.getGender());
        memberInfoUpdate.setBirthday(memberInfo.getBirthday());
        memberInfoUpdate.setMemberName(memberInfo.getMemberName());
        memberInfoUpdate.setEmail(memberInfo.getEmail());
        memberInfoUpdate.setEducation(memberInfo.getEducation());
        memberInfoUpdate.setProfession(memberInfo.getProfession());
        memberInfoUpdate.setIncome(memberInfo.getIncome());
        memberInfoUpdate.setOicq(memberInfo.getOicq());
        memberInfoUpdate.setAvatar(memberInfo.getAvatar());
        memberInfoUpdate.setNickname(memberInfo.getNickname());
        memberInfoUpdate.setEnglishName(memberInfo.getEnglishName());

        // 支持EMP参数，表示是店员
        if (StringUtils.isNotBlank(openCardAndActiveCardDTO.getEmpNo())) {
            memberInfoUpdate.setEmployeeFlag(1);
            memberInfoUpdate.setEmployeeNo(openCardAndActiveCardDTO.getEmpNo());
        } else {
            memberInfoUpdate.setEmployeeFlag(0);
        }

        SpringUtil.copyPropertiesIgnoreNull(memberInfoUpdate, memberInfo);
    }

    /**
     * 处理会员卡
     *
     * @param memberCard               会员卡
     * @param openCardAndActiveCardDTO 前端开卡数据
     */
    private void updateMemberCardFromOpenCardDTO(MemberCard memberCard, OpenCardAndActiveCardDTO openCardAndActiveCardDTO) {
        // Copies only brand and channel identifiers from the request. Card number and template
        // fields come from updateMemberCardFromCardInfo, which disposeMemberCard calls right after
        // this.
        memberCard.setBrandId(openCardAndActiveCardDTO.getBrandId());
        memberCard.setBrandCode(openCardAndActiveCardDTO.getBrandCode());
        memberCard.setChannelId(openCardAndActiveCardDTO.getChannelId());
        memberCard.setChannelAppId(openCardAndActiveCardDTO.getChannelAppId());
    }

    /**
     * 根据卡号更新会员卡信息
     *
     * @param memberCard 会员卡信息
     * @param cardInfo   卡信息
     */
    private void updateMemberCardFromCardInfo(MemberCard memberCard, CardInfo cardInfo) {
        // Copies the static card's identity, password, prefixes and batch onto the member card;
        // validDate is always 100 whatever the card. disposeMemberCard later replaces the dynamic
        // prefix copied here.
        memberCard.setCardTemplateId(cardInfo.getCardTemplateId());
        memberCard.setCardNo(cardInfo.getCardNo());
        memberCard.setValidDate(100);
        memberCard.setCardPassword(cardInfo.getCardPassword());
        memberCard.setCardnumPrefix(cardInfo.getCardnumPrefix());
        memberCard.setCardnumDynamicPrefix(cardInfo.getCardnumDynamicPrefix());
        memberCard.setCardType(cardInfo.getCardType());
        memberCard.setCardBatchNo(cardInfo.getCardBatchNo());
    }

    /**
     * 处理会员信息
     * 如果存在，则更新信息
     * 如果不存在，则新注册
     *
     * @param openCardAndActiveCardDto 前端向中台传输的实体信息
     * @return 查询或者创建处理后的会员信息
     */
    private MemberInfo disposeMemberInfo(OpenCardAndActiveCardDTO openCardAndActiveCardDto) throws OpenCardException {
        // The app path is taken only when both appUserId and platformAppId are non-blank. If
        // either one is blank, the member is resolved by mobile number even when the other is
        // present. For example, appUserId "u1" with an empty platformAppId goes to the H5 path.
        boolean requestFromApp = StringUtils.isNotBlank(openCardAndActiveCardDto.getAppUserId())
                && StringUtils.isNotBlank(openCardAndActiveCardDto.getPlatformAppId());
        return requestFromApp ?
                disposeMemberInfoFromChannelApp(openCardAndActiveCardDto.getAppUserId(), openCardAndActiveCardDto) :
                disposeMemberInfoFromH5(openCardAndActiveCardDto.getMobileNo(), openCardAndActiveCardDto);
    }

    /**
     * app端开卡时处理会员信息
     *
     * @param appUserId   会员的登录凭证
     * @param openCardAndActiveCardDTO 前端参数信息
     * @return 会员信息
     */
    private MemberInfo disposeMemberInfoFromChannelApp(String appUserId, OpenCardAndActiveCardDTO openCardAndActiveCardDTO) throws OpenCardException {
        // The first lookup matches this app user's binding in this exact channel and channel app;
        // selectOne expects that combination to be unique.
        MemberAppUser memberAppUserQuery = new MemberAppUser();
        memberAppUserQuery.setAppUserId(appUserId);
        memberAppUserQuery.setChannelAppId(openCardAndActiveCardDTO.getChannelAppId());
        memberAppUserQuery.setChannelId(openCardAndActiveCardDTO.getChannelId());

        MemberAppUser memberAppUserResult = memberAppUserMapper.selectOne(memberAppUserQuery);
        if (memberAppUserResult == null) {
            // 同一渠道下其他app的绑定记录
            memberAppUserQuery = new MemberAppUser();
            // The fallback drops channelAppId, so the same appUserId bound through another app in
            // the same channel still resolves to its member. With several such bindings, the first
            // row the mapper returns is used.
            memberAppUserQuery.setAppUserId(appUserId);
            memberAppUserQuery.setChannelId(openCardAndActiveCardDTO.getChannelId());
            List<MemberAppUser> memberAppUserResults = memberAppUserMapper.select(memberAppUserQuery);
            memberAppUserResult = memberAppUserResults.size() == 0 ? null : memberAppUserResults.get(0);
        }
        if (memberAppUserResult != null) {
            // 会员存在，更新信息
            MemberInfo memberInfoQuery = new MemberInfo();
            memberInfoQuery.setMemberId(memberAppUserResult.getMemberId());

            // The binding must point to an existing member. A memberId with no member row aborts
            // the open with OPEN_CARD_MEMBER_NOT_EXIST_WRONG and rolls back.
            MemberInfo memberInfo = memberInfoMapper.selectOne(memberInfoQuery);

            if (memberInfo == null) {
                throw new OpenCardException(ResponseCode.OPEN_CARD_MEMBER_NOT_EXIST_WRONG);
            }

            // 从OpenCardAndActiveCardDTO中获取参数更新会员信息
            createMemberInfoFromOpenCardDTO(memberInfo, openCardAndActiveCardDTO);

            // The update is selective, so request fields left null do not clear stored values.
            memberInfoMapper.updateByPrimaryKeySelective(memberInfo);

            // 同一会员通过新的AppId进入时，补充绑定记录
            if (!memberAppUserResult.getChannelAppId().equals(openCardAndActiveCardDTO.getChannelAppId())) {
                MemberAppUser memberAppUserInsert = new MemberAppUser();
                // getBrandId() must be non-null here, since longValue() is called on it; the same
                // holds for every binding insert below.
                memberAppUserInsert.setBrandId(openCardAndActiveCardDTO.getBrandId().longValue());
                memberAppUserInsert.setBrandCode(openCardAndActiveCardDTO.getBrandCode());
                memberAppUserInsert.setChannelId(openCardAndActiveCardDTO.getChannelId());
                memberAppUserInsert.setChannelAppId(openCardAndActiveCardDTO.getChannelAppId());
                // This method runs only after disposeMemberInfo saw a non-blank platformAppId and
                // appUserId, so these values come from the request rather than the "NULL_NOW"
                // literal.
                memberAppUserInsert.setPlatformAppId((openCardAndActiveCardDTO.getPlatformAppId() == null) ? "NULL_NOW" : openCardAndActiveCardDTO.getPlatformAppId());
                memberAppUserInsert.setMemberId(memberInfo.getMemberId());
                memberAppUserInsert.setAppUserId((openCardAndActiveCardDTO.getAppUserId() == null) ? "NULL_NOW" : openCardAndActiveCardDTO.getAppUserId());
                memberAppUserInsert.setBindType(2);
                memberAppUserInsert.setBindStatus(1);
                memberAppUserInsert.setBindDate(new Date());
                memberAppUserInsert.setUpdateAt(new Date());
                memberAppUserInsert.setUpdateBy("NEED DELETE");
                memberAppUserMapper.insert(memberAppUserInsert);
            }

            return memberInfo;
        } else {

            // No binding anywhere in the channel, so a new member is inserted and then bound to
            // this app user.
            MemberInfo memberInfoInsert = new MemberInfo();

            createMemberInfoFromOpenCardDTO(memberInfoInsert, openCardAndActiveCardDTO);

            memberInfoMapper.insert(memberInfoInsert);

            MemberAppUser memberAppUserInsert = new MemberAppUser();
            memberAppUserInsert.setBrandId(openCardAndActiveCardDTO.getBrandId().longValue());
            memberAppUserInsert.setBrandCode(openCardAndActiveCardDTO.getBrandCode());
            memberAppUserInsert.setChannelId(openCardAndActiveCardDTO.getChannelId());
            memberAppUserInsert.setChannelAppId(openCardAndActiveCardDTO.getChannelAppId());
            memberAppUserInsert.setPlatformAppId((openCardAndActiveCardDTO.getPlatformAppId() == null) ? "NULL_NOW" : openCardAndActiveCardDTO.getPlatformAppId());
            // The member ID is read from memberInfoInsert after insert, which relies on the mapper
            // writing the generated key back into the entity.
            memberAppUserInsert.setMemberId(memberInfoInsert.getMemberId());
            memberAppUserInsert.setAppUserId((openCardAndActiveCardDTO.getAppUserId() == null) ? "NULL_NOW" : openCardAndActiveCardDTO.getAppUserId());
            memberAppUserInsert.setBindType(2);
            memberAppUserInsert.setBindStatus(1);
            memberAppUserInsert.setBindDate(new Date());
            memberAppUserInsert.setUpdateAt(new Date());
            memberAppUserInsert.setUpdateBy("NEED DELETE");
            memberAppUserMapper.insert(memberAppUserInsert);

            return memberInfoInsert;
        }
    }

    /**
     * H5处理会员信息
     * @param mobileNo 手机号
     * @param openCardAndActiveCardDTO 前端参数信息
     * @return 会员信息
     */
    private MemberInfo disposeMemberInfoFromH5(String mobileNo, OpenCardAndActiveCardDTO openCardAndActiveCardDTO) {
        // Starting from an empty list means a blank mobile number skips the lookup and always
        // falls into case 0, which creates a new member.
        List<MemberInfo> memberInfoResults = new ArrayList<>();
        if (StringUtils.isNotBlank(mobileNo)) {
            // 如果存在手机号就查询对应的会员信息
            MemberInfo memberInfoQuery = new MemberInfo();
            memberInfoQuery.setMobileNo(mobileNo);

            // Only mobileNo is set on the query, so members with this number are fetched without
            // any brand or channel filter.
            memberInfoResults = memberInfoMapper.select(memberInfoQuery);
        }

        MemberInfo memberInfoInsert = null;

        // Branches on how many members share the mobile number: none creates one, exactly one
        // updates it, and more than one picks a single record to update.
        switch (memberInfoResults.size()) {
            case 0:
                // 如果不存在则创建会员信息
                memberInfoInsert = new MemberInfo();

                // 从请求参数中提取数据创建会员信息
                createMemberInfoFromOpenCardDTO(memberInfoInsert, openCardAndActiveCardDTO);

                // insert must fill memberId, because both the WUID task and the binding below read
                // it from this entity.
                memberInfoMapper.insert(memberInfoInsert);

                // 创建新会员时，异步生成WUID
                if (StringUtils.isNotBlank(openCardAndActiveCardDTO.getMobileNo())) {
                    // Copied into a final local so the lambda can capture it.
                    final Long memberId = memberInfoInsert.getMemberId();
                    // Runs on commonExecutor, on another thread and outside this transaction. The
                    // open returns without waiting, and a failed call or an unsuccessful response
                    // leaves the member without a WUID but does not undo the open.
                    commonExecutor.execute(() -> {
                        WuidQueryOrCreateRequestData requestData = new WuidQueryOrCreateRequestData(openCardAndActiveCardDTO.getMobileNo(),
                                String.valueOf(memberId));
                        RequestVO<WuidQueryOrCreateRequestData> request
                                = new RequestVO<WuidQueryOrCreateRequestData>();
                        request.setBrandId(openCardAndActiveCardDTO.getBrandId());
                        request.setBrandCode(openCardAndActiveCardDTO.getBrandCode());
                        request.setChannelId(openCardAndActiveCardDTO.getChannelId());
                        request.setChannelCode(openCardAndActiveCardDTO.getChannelCode());
                        request.setChannelAppId(openCardAndActiveCardDTO.getChannelAppId());
                        request.setChannelAppCode(openCardAndActiveCardDTO.getChannelAppCode());
                        request.setData(requestData);
                        Response<WuidQueryOrCreateResponseData> wuidQueryOrCreateResponseDataResponse = wuidRemoteService.queryOrCreate(request);
                        // Only result code "0" counts as success. The update is selective and
                        // carries just the member ID and the WUID, so other columns are untouched.
                        if (wuidQueryOrCreateResponseDataResponse.getResultCode().equals("0")) {
                            MemberInfo memberInfoUpdate = new MemberInfo();
                            memberInfoUpdate.setMemberId(memberId);
                            memberInfoUpdate.setWuid(wuidQueryOrCreateResponseDataResponse.getData().getWuid());
                            memberInfoMapper.updateByPrimaryKeySelective(memberInfoUpdate);
                        }
                    });
                }

                // Only a newly created member gets a binding row on this path; cases 1 and default
                // add none. When the request has no appUserId or platformAppId, the literal
                // "NULL_NOW" is stored in its place.
                MemberAppUser memberAppUserInsert = new MemberAppUser();
                memberAppUserInsert.setBrandId(openCardAndActiveCardDTO.getBrandId().longValue());
                memberAppUserInsert.setBrandCode(openCardAndActiveCardDTO.getBrandCode());
                memberAppUserInsert.setChannelId(openCardAndActiveCardDTO.getChannelId());
                memberAppUserInsert.setChannelAppId(openCardAndActiveCardDTO.getChannelAppId());
                memberAppUserInsert.setPlatformAppId((openCardAndActiveCardDTO.getPlatformAppId() == null) ? "NULL_NOW" : openCardAndActiveCardDTO.getPlatformAppId());
                memberAppUserInsert.setMemberId(memberInfoInsert.getMemberId());
                memberAppUserInsert.setAppUserId((openCardAndActiveCardDTO.getAppUserId() == null) ? "NULL_NOW" : openCardAndActiveCardDTO.getAppUserId());
                memberAppUserInsert.setBindType(2);
                memberAppUserInsert.setBindStatus(1);
                memberAppUserInsert.setBindDate(new Date());
                memberAppUserInsert.setUpdateAt(new Date());
                memberAppUserInsert.setUpdateBy("NEED DELETE");
                memberAppUserMapper.insert(memberAppUserInsert);
                break;
            case 1:
                // 只有一条时直接更新
                memberInfoInsert = memberInfoResults.get(0);
                createMemberInfoFromOpenCardDTO(memberInfoInsert, openCardAndActiveCardDTO);
                // A selective update, as on the app path, so existing values survive null request
                // fields.
                memberInfoMapper.updateByPrimaryKeySelective(memberInfoInsert);
                break;
            default:
                // 存在多条时优先使用会员卡会员中创建时间最早的那个，否则使用全部中创建时间最早的那个
                Optional<MemberInfo> minCardMemberInfoOptional = memberInfoResults
                        .stream()
                        .filter(item -> item.getMemberType() == 2)
                        .min(Comparator.comparing(MemberInfo::getCreateAt));
                // Example: three members with this mobile, created t1 < t2 < t3 with memberType 1,
                // 2 and 2. The filter keeps the t2 and t3 records and picks t2, even though t1 is
                // older. If no record has memberType 2, the earliest overall is taken; that get()
                // cannot fail because the list holds at least two entries.
                if (minCardMemberInfoOptional.isPresent()) {
                    memberInfoInsert = minCardMemberInfoOptional.get();
                } else {
                    Optional<MemberInfo> minValMemberInfoOptional = memberInfoResults
                            .stream()
                            .min(Comparator.comparing(MemberInfo::getCreateAt));
                    memberInfoInsert = minValMemberInfoOptional.get();
                }
                // Only the chosen record is updated; the other members sharing the number are left
                // as they are.
                createMemberInfoFromOpenCardDTO(memberInfoInsert, openCardAndActiveCardDTO);
                memberInfoMapper.updateByPrimaryKeySelective(memberInfoInsert);
                break;
        }
        // Every branch of the switch assigns memberInfoInsert, so the result is never null.
        return memberInfoInsert;
    }

    /**
     * 生成会员卡
     * @param openCardAndActiveCardDto 入参
     * @param memberInfo 会员信息
     * @param cardInfoProducer 卡信息提供者
     * @return 会员卡信息
     * @throws Exception 异常
     */
    private MemberCard disposeMemberCard(OpenCardAndActiveCardDTO openCardAndActiveCardDto, MemberInfo memberInfo, BiFunction<Long, String, CardInfo> cardInfoProducer) throws Exception {

        // The producer receives the request's cardId and memberCardNo and may throw its own
        // OpenCardException or OperateCommMemberException. A null producer or a null result both
        // end in OPEN_CARD_NO_USEFUL_STATIC_CARD_WRONG.
        CardInfo cardInfo = null;
        if (cardInfoProducer != null) {
            cardInfo = cardInfoProducer.apply(openCardAndActiveCardDto.getCardId(), openCardAndActiveCardDto.getMemberCardNo());
        }

        if (cardInfo == null) {
            throw new OpenCardException(ResponseCode.OPEN_CARD_NO_USEFUL_STATIC_CARD_WRONG);
        }

        // 将卡标记为已占用
        cardInfo.setStatus(1);
        // Status 1 is what activeCard's producer rejects as already used, and the openCard
        // producers only pick cards with status 0 or UNUSED. updateByPrimaryKey writes back the
        // whole entity the producer just loaded.
        cardInfoMapper.updateByPrimaryKey(cardInfo);

        // 创建会员卡
        MemberCard memberCard = new MemberCard();

        // 更新会员卡数据
        updateMemberCardFromOpenCardDTO(memberCard, openCardAndActiveCardDto);
        // 从卡数据中更新信息
        updateMemberCardFromCardInfo(memberCard, cardInfo);
        memberCard.setMemberId(memberInfo.getMemberId());
        memberCard.setCardStatus(MemberCardStatus.NORMAL.getStatus());
        // Every new card gets the same fixed tier name and a tier value of 100, with tier start
        // and end both set to now.
        memberCard.setTierName("十级");
        memberCard.setTierValue(100);
        memberCard.setTierStartDate(new Date());
        memberCard.setTierEndDate(new Date());
        memberCard.setIsMajor(1);
        // This overrides the prefix copied from cardInfo; getQrcode later copies this value into
        // each dynamic code log.
        memberCard.setCardnumDynamicPrefix("temp");
        // 插入会员卡信息
        memberCardMapper.insertSelective(memberCard);

        // The relation row and both helpers below read memberCard.getCardId(). That relies on
        // insertSelective writing the generated key back, so the card must be inserted before any
        // of them.
        MemberCardRelation memberCardRelation = new MemberCardRelation();
        memberCardRelation.setCardId(memberCard.getCardId());
        memberCardRelation.setMemberId(memberInfo.getMemberId());
        memberCardRelation.setCreateAt(new Date());
        memberCardRelationMapper.insert(memberCardRelation);

        // 账户
        disposeMemberAccounts(openCardAndActiveCardDto, memberInfo, memberCard, cardInfo);

        // 等级
        disposeMemberSegments(openCardAndActiveCardDto, memberInfo, memberCard, cardInfo);

        return memberCard;
    }

    /**
     * 处理账户
     *
     * @param openCardAndActiveCardDTO 开卡参数
     * @param memberInfo               会员信息
     * @param memberCard               会员卡信息
     * @param cardInfo                 卡信息
     */
    private void disposeMemberAccounts(OpenCardAndActiveCardDTO openCardAndActiveCardDTO, MemberInfo memberInfo, MemberCard memberCard, CardInfo cardInfo) throws Exception {

        final Long memberId = memberInfo.getMemberId();
        final Long memberCardId = memberCard.getCardId();
        final String memberCardNo = String.valueOf(memberCard.getCardNo());

        // CardId为空时，使用999999999作为卡ID
        if (openCardAndActiveCardDTO.getCardId() == null) {
            // The default is written into the request object itself, so disposeMemberSegments and
            // disposeOpenCardOrderinfo later see 999999999 too. Only activeCard reaches here with
            // a null cardId, because both openCard producers throw OPEN_CARD_CARDID_WRONG for it
            // first.
            openCardAndActiveCardDTO.setCardId(999999999L);
        }

        // 根据参数中传入的CardId来查询会员卡模板账户关系
        CardCouponTemplateAccount cardCouponTemplateAccountQuery = new CardCouponTemplateAccount();
        cardCouponTemplateAccountQuery.setCardCouponTemplateId(openCardAndActiveCardDTO.getCardId());
        // There is one row per account configured for the template. An empty result inserts no
        // accounts and leaves the card's point fields unset.
        List<CardCouponTemplateAccount> cardCouponTemplateAccountResults = cardCouponTemplateAccountMapper.select(cardCouponTemplateAccountQuery);

        // One partial entity is reused for every update in the loop. It carries only the card ID
        // plus the point fields set so far, so a later update also rewrites fields an earlier
        // iteration set, with the same values.
        MemberCard memberCardUpdater = new MemberCard();
        // 填充CardId更新MemberCard
        memberCardUpdater.setCardId(memberCard.getCardId());


        for (CardCouponTemplateAccount cardCouponTemplateAccount : cardCouponTemplateAccountResults) {
            // Account "1000" is applied for every member and "1001" only for employee opens. Any
            // other account ID throws a plain Exception, which rolls back the whole open,
            // including the member and card already written.
            switch (cardCouponTemplateAccount.getAccountId()) {
                case "1000":
                    // Example: a template row with accountId "1000" and accountValue 50 sets total
                    // points and point value to 50 on the card. It also creates an account whose
                    // current and total value are both 50.
                    memberCardUpdater.setMemberTotalPoint(cardCouponTemplateAccount.getAccountValue());
                    memberCardUpdater.setPointValue(cardCouponTemplateAccount.getAccountValue());
                    memberCardMapper.updateByPrimaryKeySelective(memberCardUpdater);

                    MemberAccount memberAccount = new MemberAccount();
                    memberAccount.setMemberId(memberId);
                    memberAccount.setCardId(memberCardId);
                    memberAccount.setCardNo(memberCardNo);
                    memberAccount.setAccountId(cardCouponTemplateAccount.getAccountId());
                    memberAccount.setAccountName("暂时未定");
                    memberAccount.setAccountCurrentValue(cardCouponTemplateAccount.getAccountValue());
                    memberAccount.setAccountTotalValue(cardCouponTemplateAccount.getAccountValue());
                    memberAccount.setStatus(1);
                    memberAccount.setCreateAt(new Date());
                    memberAccount.setCreateBy(1L);

                    memberAccountMapper.insert(memberAccount);
                    break;
                case "1001": {
                    // 如果是店员开卡
                    if (StringUtils.isNotBlank(openCardAndActiveCardDTO.getEmpNo())) {
                        // A non-employee open skips "1001" entirely: no card update and no account
                        // row.
                        memberCardUpdater.setEmployeePointValue(cardCouponTemplateAccount.getAccountValue());
                        memberCardMapper.updateByPrimaryKeySelective(memberCardUpdater);

                        MemberAccount _memberAccount = new MemberAccount();
                        _memberAccount.setMemberId(memberId);
                        _memberAccount.setCardId(memberCardId);
                        _memberAccount.setCardNo(String.valueOf(memberCardNo));
                        _memberAccount.setAccountId(cardCouponTemplateAccount.getAccountId());
                        _memberAccount.setAccountName("暂时未定");
                        _memberAccount.setAccountCurrentValue(cardCouponTemplateAccount.getAccountValue());
                        _memberAccount.setAccountTotalValue(cardCouponTemplateAccount.getAccountValue());
                        _memberAccount.setStatus(1);
                        _memberAccount.setCreateAt(new Date());
                        _memberAccount.setCreateBy(1L);

                        memberAccountMapper.insert(_memberAccount);
                    }
                    break;
                }
                default: {
                    // 未定义的账户类型，抛出异常
                    throw new Exception("关键异常");
                }
            }
        }

    }

    /**
     * 处理等级
     *
     * @param openCardAndActiveCardDTO 开卡请求数据
     * @param memberInfo               会员信息
     * @param memberCard               会员卡信息
     * @param cardInfo                 卡信息
     */
    private void disposeMemberSegments(OpenCardAndActiveCardDTO openCardAndActiveCardDTO, MemberInfo memberInfo, MemberCard memberCard, CardInfo cardInfo) {

        final Long memberId = memberInfo.getMemberId();
        final Long memberCardId = memberCard.getCardId();
        final String memberCardNo = String.valueOf(memberCard.getCardNo());

        // This is the same 999999999 default as in disposeMemberAccounts. When called from
        // disposeMemberCard, the request already holds a non-null cardId here because that method
        // ran first.
        if (openCardAndActiveCardDTO.getCardId() == null) {
            openCardAndActiveCardDTO.setCardId(999999999L);
        }

        // 根据参数中传入的CardId来查询会员卡模板等级关系
        CardCouponTemplateSegment cardCouponTemplateSegmentQuery = new CardCouponTemplateSegment();
        cardCouponTemplateSegmentQuery.setCardCouponTemplateId(openCardAndActiveCardDTO.getCardId());
        List<CardCouponTemplateSegment> cardCouponTemplateSegmentResults = cardCouponTemplateSegmentMapper.select(cardCouponTemplateSegmentQuery);

        // Segment 4 is inserted for every new card, independent of the template rows, with start
        // and end both set to now and no business type.
        MemberSegment memberSegment = new MemberSegment();
        // 填充会员等级数据
        memberSegment.setMemberId(memberId);
        memberSegment.setCardId(memberCardId);
        memberSegment.setCardNo(memberCardNo);
        memberSegment.setStatus(1);
        memberSegment.setSegmentName("Name");
        memberSegment.setBusinessTypeCode(null);
        memberSegment.setSegmentNo(4);
        memberSegment.setSegmentStartDate(new Date());
        memberSegment.setSegmentEndDate(new Date());
        memberSegment.setUpdateAt(new Date());
        memberSegment.setCreateAt(new Date());
        memberSegment.setUpdateBy(1L);

        memberSegmentMapper.insert(memberSegment);

        // Example: template segments 2, 4 and 5 give three rows in total: the default 4 above plus
        // 2 and 5. A template listing 4 twice still yields one segment 4, and an empty template
        // result leaves just segment 4.
        for (CardCouponTemplateSegment cardCouponTemplateSegment : cardCouponTemplateSegmentResults) {
            // 等级4已在上面插入，跳过
            if (cardCouponTemplateSegment.getSegmentNo() == 4) {
                continue;
            }

            memberSegment = new MemberSegment();
            memberSegment.setMemberId(memberId);
            memberSegment.setCardId(memberCardId);
            memberSegment.setCardNo(memberCardNo);
            memberSegment.setStatus(1);
            // For template rows, both the start and end date are taken from the template's
            // validEndDate, and the business type comes from the template.
            memberSegment.setSegmentStartDate(cardCouponTemplateSegment.getValidEndDate());
            memberSegment.setSegmentEndDate(cardCouponTemplateSegment.getValidEndDate());
            memberSegment.setSegmentName("Name");
            memberSegment.setBusinessTypeCode(cardCouponTemplateSegment.getBusinessTypeCode());
            memberSegment.setSegmentNo(cardCouponTemplateSegment.getSegmentNo());
            memberSegment.setUpdateAt(new Date());
            memberSegment.setCreateAt(new Date());
            memberSegment.setUpdateBy(1L);
            memberSegment.setUpdateBy(1L);

            memberSegmentMapper.insert(memberSegment);
        }

    }

    /**
     * 根据入参中数据填充开卡订单快照
     *
     * @param openCardAndActiveCardDTO    开卡送的入参
     * @param openCardAndActiveCardDto    与开卡送一样
     * @param memberInfo                  会员信息
     * @param memberCard                  会员卡信息
     */
    private void disposeOpenCardOrderinfo(OpenCardAndActiveCardDTO openCardAndActiveCardDTO, OpenCardAndActiveCardDTO openCardAndActiveCardDto, MemberInfo memberInfo, MemberCard memberCard) {

        // 订单表，记录开卡时的各个状态
        OpenCardOrderinfo openCardOrderinfo = new OpenCardOrderinfo();
        // Every call in this class passes the same request object for both parameters, so it does
        // not matter which one a field is read from.
        openCardOrderinfo.setBrandId(openCardAndActiveCardDto.getBrandId());
        openCardOrderinfo.setBrandCode(openCardAndActiveCardDto.getBrandCode());
        openCardOrderinfo.setChannelId(openCardAndActiveCardDto.getChannelId());
        openCardOrderinfo.setChannelAppId(openCardAndActiveCardDto.getChannelAppId());
        // This records the request cardId. For activeCard without a cardId, that is the 999999999
        // written by disposeMemberAccounts.
        openCardOrderinfo.setCardCouponTemplateId(openCardAndActiveCardDto.getCardId());
        openCardOrderinfo.setMemberId(String.valueOf(memberInfo.getMemberId()));
        openCardOrderinfo.setCardNo(String.valueOf(memberCard.getCardNo()));
        openCardOrderinfo.setCardType(0);
        // All six statuses start at 1, and these are the values queryStatus returns for this card
        // number.
        openCardOrderinfo.setActivateStatus(1);
        openCardOrderinfo.setCouponStatus(1);
        openCardOrderinfo.setPasswordStatus(1);
        openCardOrderinfo.setGomsStauts(1);
        openCardOrderinfo.setSegmentStauts(1);
        openCardOrderinfo.setAccountStauts(1);
        openCardOrderinfo.setStoreId(openCardAndActiveCardDTO.getStoreId());
        openCardOrderinfo.setTotalAmount(openCardAndActiveCardDTO.getTotalAmount());
        openCardOrderinfo.setEmpNo("");
        String appUserId = openCardAndActiveCardDTO.getAppUserId();
        // A blank appUserId is stored as an empty string rather than null.
        openCardOrderinfo.setAppUserId(StringUtils.isBlank(appUserId) ? "" : appUserId);
        openCardOrderinfo.setCardCallbackUrl("");
        openCardOrderinfo.setItemCode("");
        openCardOrderinfo.setExpiresStatus(0);
        openCardOrderinfo.setOutTradeNo("outTradeNo");

        openCardOrderinfo.setCreateAt(new Date());
        openCardOrderinfo.setCreateBy("1");

        // The payment fields are filled from here. outTradeNo, totalAmount and empNo overwrite the
        // values assigned above, so those earlier values never reach the insert. payTime is the
        // time of this call, not a time taken from the request.
        openCardOrderinfo.setOutTradeNo(openCardAndActiveCardDto.getOutTradeNo());
        openCardOrderinfo.setPayTime(new Date());
        openCardOrderinfo.setTotalAmount(openCardAndActiveCardDto.getTotalAmount());
        openCardOrderinfo.setPayChannel(openCardAndActiveCardDto.getPayChannel());
        openCardOrderinfo.setPayType(openCardAndActiveCardDto.getPayType());
        openCardOrderinfo.setEmpNo(openCardAndActiveCardDto.getEmpNo());

        openCardOrderinfoMapper.insert(openCardOrderinfo);
    }

    /**
     * 开卡
     * 1. 如果会员存在：如果提供了一些其他的信息，更新掉他们
     *    会员不存在时：创建新用户
     * 2. 为用户分配卡信息
     *
     * @param openCardAndActiveCardDto 前端请求开卡的入参
     * @return 会员卡信息
     * @throws OpenCardException 开卡异常
     */
    public MemberCard openCard2(OpenCardAndActiveCardDTO openCardAndActiveCardDto) throws Exception {

        // 1. 处理会员信息
        final MemberInfo memberInfo = disposeMemberInfo(openCardAndActiveCardDto);


        // 2. 分配会员卡
        MemberCard memberCard = disposeMemberCard(openCardAndActiveCardDto, memberInfo, (cardCouponTemplateId, memberCardNo) -> {

            // This producer needs the template ID and ignores its memberCardNo argument, since the
            // card is drawn from the template's stock.
            if (cardCouponTemplateId == null) {
                throw new OpenCardException(ResponseCode.OPEN_CARD_CARDID_WRONG);
            }

            // 查询卡开卡模板信息
            CardCouponTemplate cardCouponTemplateQuery = new CardCouponTemplate();
            // The template must belong to the request's channel app; a template ID from another
            // app is reported as not existing.
            cardCouponTemplateQuery.setCardCouponTemplateId(cardCouponTemplateId);
            cardCouponTemplateQuery.setChannelAppId(openCardAndActiveCardDto.getChannelAppId());
            CardCouponTemplate cardCouponTemplateResult = cardCouponTemplateMapper.selectOne(cardCouponTemplateQuery);
            if (cardCouponTemplateResult == null) {
                throw new OpenCardException(ResponseCode.OPEN_CARD_TEMPLATE_NOT_EXIST_WRONG);
            }

            // 根据卡模板和批次从Redis中取出一个未使用的静态卡
            String key = RedisKey.getCardInfoCacheKey(openCardAndActiveCardDto.getBrandId(), cardCouponTemplateResult.getCardTemplateId(), cardCouponTemplateResult.getCardBatchNo());
            CardInfo cardInfoResult = null;

            String _memberCardNo = null;

            CardInfo cardInfoQuery = new CardInfo();

            // Keeps calling lRightPop on the single key for this brand, template and batch until a
            // number matches a database card with status 0. When lRightPop returns null with no
            // match found, the producer returns null and disposeMemberCard throws
            // OPEN_CARD_NO_USEFUL_STATIC_CARD_WRONG.
            while ((_memberCardNo = redisUtil.lRightPop(key)) != null) {
                cardInfoQuery.setCardNo(_memberCardNo);
                cardInfoQuery.setStatus(0);
                cardInfoResult = cardInfoMapper.selectOne(cardInfoQuery);
                if (cardInfoResult != null) {
                    break;
                }
            }

            return cardInfoResult;
        });

        // 写入开卡订单信息
        disposeOpenCardOrderinfo(openCardAndActiveCardDto, openCardAndActiveCardDto, memberInfo, memberCard);

        // A member whose card-user flag is null or 2 is set to 1, using a separate update that
        // carries only the member ID and the flag.
        if (memberInfo.getIsCardUser() == null || memberInfo.getIsCardUser() == 2) {
            // 更新会员信息
            MemberInfo memberInfoUpdate = new MemberInfo();
            memberInfoUpdate.setMemberId(memberInfo.getMemberId());
            memberInfoUpdate.setIsCardUser(1);

            memberInfoMapper.updateByPrimaryKeySelective(memberInfoUpdate);
        }

        return memberCard;
    }

    /**
     * 开卡
     * 1. 如果会员存在：如果提供了一些其他的信息，更新掉他们
     *    会员不存在时：创建新用户
     * 2. 为用户分配卡信息
     *
     * @param openCardAndActiveCardDto 前端请求开卡的入参
     * @return 会员卡信息
     * @throws OpenCardException 开卡异常
     */
    public MemberCard openCard(OpenCardAndActiveCardDTO openCardAndActiveCardDto) throws Exception {

        // 1. 处理会员信息
        final MemberInfo memberInfo = disposeMemberInfo(openCardAndActiveCardDto);


        // 2. 分配会员卡
        MemberCard memberCard = disposeMemberCard(openCardAndActiveCardDto, memberInfo, (cardCouponTemplateId, memberCardNo) -> {

            // A null template ID is rejected before any lookup, with OPEN_CARD_CARDID_WRONG.
            if (cardCouponTemplateId == null) {
                throw new OpenCardException(ResponseCode.OPEN_CARD_CARDID_WRONG);
            }

            // 查询卡开卡模板信息
            CardCouponTemplate cardCouponTemplateQuery = new CardCouponTemplate();
            cardCouponTemplateQuery.setCardCouponTemplateId(cardCouponTemplateId);
            cardCouponTemplateQuery.setChannelAppId(openCardAndActiveCardDto.getChannelAppId());
            CardCouponTemplate cardCouponTemplateResult = cardCouponTemplateMapper.selectOne(cardCouponTemplateQuery);
            if (cardCouponTemplateResult == null) {
                throw new OpenCardException(ResponseCode.OPEN_CARD_TEMPLATE_NOT_EXIST_WRONG);
            }

            // 扫描该卡模板下所有批次的缓存key，按名字从小到大依次取卡
            String batchKeyPattern = RedisKey.getCardInfoCacheKeyPattern(cardCouponTemplateResult.getCardTemplateId());
            // The pattern is built from the template's cardTemplateId only, without the brand that
            // openCard2's key includes.
            Set<String> batchKeys = redisUtil.scan(batchKeyPattern);
            // Keys are sorted as plain strings, so batches are visited in character order. Two
            // keys that differ only in a trailing 9 and 10 are visited with "…10" first.
            List<String> batchKeysBySorted = batchKeys.stream().sorted(String::compareTo).collect(Collectors.toList());

            String _memberCardNo = null;

            CardInfo cardInfoQuery = new CardInfo();

            // Within each key, numbers are taken with lRightPop until one matches an unused card,
            // and the first match returns at once. If scan finds no keys, or no list yields an
            // unused card, the producer returns null and disposeMemberCard throws
            // OPEN_CARD_NO_USEFUL_STATIC_CARD_WRONG.
            for (String key : batchKeysBySorted) {
                while ((_memberCardNo = redisUtil.lRightPop(key)) != null) {
                    cardInfoQuery.setCardNo(_memberCardNo);
                    cardInfoQuery.setStatus(CardInfoStatus.UNUSED.getStatus());
                    CardInfo cardInfoResult = cardInfoMapper.selectOne(cardInfoQuery);
                    if (cardInfoResult != null) {
                        return cardInfoResult;
                    }
                }
            }
            // 没有可用的卡
            return null;
        });

        // 写入开卡订单信息
        disposeOpenCardOrderinfo(openCardAndActiveCardDto, openCardAndActiveCardDto, memberInfo, memberCard);

        // As in openCard2, a null or 2 card-user flag is set to 1 with an entity carrying only the
        // member ID and the flag.
        if (memberInfo.getIsCardUser() == null || memberInfo.getIsCardUser() == 2) {
            // 更新会员信息
            MemberInfo memberInfoUpdate = new MemberInfo();
            memberInfoUpdate.setMemberId(memberInfo.getMemberId());
            memberInfoUpdate.setIsCardUser(1);

            memberInfoMapper.updateByPrimaryKey(memberInfoUpdate);
        }

        return memberCard;
    }

    /**
     * 激活卡并开卡
     *
     * @param openCardAndActiveCardDto 入参
     * @return 会员卡信息
     * @throws OpenCardException          开卡异常
     * @throws OperateCommMemberException 普通会员操作异常
     */
    public MemberCard activeCard(OpenCardAndActiveCardDTO openCardAndActiveCardDto) throws Exception {

        // 1. 处理会员信息
        final MemberInfo memberInfo = disposeMemberInfo(openCardAndActiveCardDto);

        // 会员卡信息
        MemberCard memberCard = disposeMemberCard(openCardAndActiveCardDto, memberInfo, (cardCouponTemplateId, memberCardNo) -> {

            // 根据入参中的卡号从数据库中获取卡信息
            CardInfo cardInfoQuery = new CardInfo();
            // The card is chosen by the member card number in the request, with no template or
            // channel check. If several rows share the number, the first one returned is used.
            cardInfoQuery.setCardNo(memberCardNo);

            List<CardInfo> cardInfos = cardInfoMapper.select(cardInfoQuery);
            CardInfo cardInfoResult = cardInfos.size() > 0 ? cardInfos.get(0) : null;
            // A missing card, or one already at status 1, raises OperateCommMemberException. Any
            // other status is accepted, and disposeMemberCard then sets it to 1.
            if (cardInfoResult == null) {
                throw new OperateCommMemberException(ResponseCode.MEMBER_INFO_UPDATE_CARD_NOT_EXIST_WRONG);
            } else if (cardInfoResult.getStatus() == 1) {
                // 卡已被激活
                throw new OperateCommMemberException(ResponseCode.MEMBER_ACTIVE_CARD_EXIST_WRONG);
            }

            return cardInfoResult;
        });

        // 写入开卡订单信息
        disposeOpenCardOrderinfo(openCardAndActiveCardDto, openCardAndActiveCardDto, memberInfo, memberCard);

        // Only a card-user flag of 2 is switched to 1 here, using an entity carrying only the
        // member ID and the flag.
        if (memberInfo.getIsCardUser() == 2) {
            // 更新会员信息
            MemberInfo memberInfoUpdate = new MemberInfo();
            memberInfoUpdate.setMemberId(memberInfo.getMemberId());
            memberInfoUpdate.setIsCardUser(1);

            memberInfoMapper.updateByPrimaryKey(memberInfoUpdate);
        }

        return memberCard;
    }

    /**
     * Spring injects every collaborator through this constructor, so each field is final and set
     * once.
     */
    public MemberCardService(Executor memberCardExecutor, Executor commonExecutor, MemberCardMapper memberCardMapper, CardDynamicLogMapper cardDynamicLogMapper, MemberInfoMapper memberInfoMapper, MemberAppUserMapper memberAppUserMapper, CardInfoMapper cardInfoMapper, CardCouponTemplateMapper cardCouponTemplateMapper, CardCouponTemplateSegmentMapper cardCouponTemplateSegmentMapper, CardCouponTemplateAccountMapper cardCouponTemplateAccountMapper, MemberAccountMapper memberAccountMapper, MemberSegmentMapper memberSegmentMapper, OpenCardOrderinfoMapper openCardOrderinfoMapper, MemberCardRelationMapper memberCardRelationMapper, WuidRemoteService wuidRemoteService, CardInfoCustomMapper cardInfoCustomMapper, RedisUtil redisUtil) {
        this.memberCardExecutor = memberCardExecutor;
        this.commonExecutor = commonExecutor;
        this.memberCardMapper = memberCardMapper;
        this.cardDynamicLogMapper = cardDynamicLogMapper;
        this.memberInfoMapper = memberInfoMapper;
        this.memberAppUserMapper = memberAppUserMapper;
        this.cardInfoMapper = cardInfoMapper;
        this.cardCouponTemplateMapper = cardCouponTemplateMapper;
        this.cardCouponTemplateSegmentMapper = cardCouponTemplateSegmentMapper;
        this.cardCouponTemplateAccountMapper = cardCouponTemplateAccountMapper;
        this.memberAccountMapper = memberAccountMapper;
        this.memberSegmentMapper = memberSegmentMapper;
        this.openCardOrderinfoMapper = openCardOrderinfoMapper;
        this.memberCardRelationMapper = memberCardRelationMapper;
        this.wuidRemoteService = wuidRemoteService;
        this.cardInfoCustomMapper = cardInfoCustomMapper;
        this.redisUtil = redisUtil;
    }


    /**
     * Two-argument callback used as the card producer in disposeMemberCard. Unlike
     * java.util.function.BiFunction, its apply may throw the checked OpenCardException and
     * OperateCommMemberException that the producer lambdas raise. disposeMemberCard passes the
     * template ID first and the card number second.
     */
    interface BiFunction<A, B, R> {
        R apply(A cardCouponTemplateId, B memberCardNo) throws OpenCardException, OperateCommMemberException;
    }
}
