/*
 * Opens a member card from an order request and records everything that belongs to it. openCard
 * checks the card's benefit template, then hands a copy of the request to openCardConsumer.
 * openCardConsumer rejects repeated outTradeNo values, gets a card number from the ECard service,
 * and inserts member, card, order and relation rows. It then grants points, accounts, segments and
 * tier, and runs the KMS push, activities and third-party callback. Those last three steps catch
 * their own errors and write a status onto the order row found by card number. AppInfoUtils brand
 * and channel context is set at the start and read later, so the order of steps matters.
 */
package cn.lorrevo.mmp.membercard.api.service;

import cn.lorrevo.mmp.common.base.domain.data.CallbackRequestData;
import cn.lorrevo.mmp.common.base.domain.dto.AccAndSegOperate;
import cn.lorrevo.mmp.common.base.domain.dto.CallbackOpenCardDTO;
import cn.lorrevo.mmp.common.base.domain.dto.CardBenefitTemplateConfigDTO;
import cn.lorrevo.mmp.common.base.domain.dto.OpenCardDTO;
import cn.lorrevo.mmp.common.base.domain.entity.Card;
import cn.lorrevo.mmp.common.base.domain.entity.CardBenefitTemplateAccount;
import cn.lorrevo.mmp.common.base.domain.entity.CardBenefitTemplateSegment;
import cn.lorrevo.mmp.common.base.domain.entity.CardExtend;
import cn.lorrevo.mmp.common.base.domain.entity.CardInfo;
import cn.lorrevo.mmp.common.base.domain.entity.MemberAppUser;
import cn.lorrevo.mmp.common.base.domain.entity.MemberCardRelation;
import cn.lorrevo.mmp.common.base.domain.entity.MemberExtend;
import cn.lorrevo.mmp.common.base.domain.entity.MemberInfo;
import cn.lorrevo.mmp.common.base.domain.entity.OpenCardOrderinfo;
import cn.lorrevo.mmp.common.base.domain.entity.OpenCardRel;
import cn.lorrevo.mmp.common.base.domain.entity.PointActivity;
import cn.lorrevo.mmp.common.base.enums.AccSpecificType;
import cn.lorrevo.mmp.common.base.enums.AppUserBindStatus;
import cn.lorrevo.mmp.common.base.enums.BindType;
import cn.lorrevo.mmp.common.base.enums.CallbackThirdPartyEnum;
import cn.lorrevo.mmp.common.base.enums.CardBenefitTemplateEnum;
import cn.lorrevo.mmp.common.base.enums.CardStatus;
import cn.lorrevo.mmp.common.base.enums.MemberCardEnum;
import cn.lorrevo.mmp.common.base.enums.MemberInfoEnum;
import cn.lorrevo.mmp.common.base.enums.MemberStatus;
import cn.lorrevo.mmp.common.base.enums.MemberSubStatus;
import cn.lorrevo.mmp.common.base.enums.OpenCardOrderInfoEnum;
import cn.lorrevo.mmp.common.base.enums.OperationType;
import cn.lorrevo.mmp.common.base.enums.PointEnum;
import cn.lorrevo.mmp.common.base.enums.SegAndAccEnum;
import cn.lorrevo.mmp.common.base.mapper.CardBenefitTemplateAccountMapper;
import cn.lorrevo.mmp.common.base.mapper.CardBenefitTemplateActivityMapper;
import cn.lorrevo.mmp.common.base.mapper.CardBenefitTemplateSegmentMapper;
import cn.lorrevo.mmp.common.base.mapper.CardExtendMapper;
import cn.lorrevo.mmp.common.base.mapper.CardMapper;
import cn.lorrevo.mmp.common.base.mapper.CardPointActivityMapper;
import cn.lorrevo.mmp.common.base.mapper.MemberAppUserMapper;
import cn.lorrevo.mmp.common.base.mapper.MemberCardRelationMapper;
import cn.lorrevo.mmp.common.base.mapper.MemberExtendMapper;
import cn.lorrevo.mmp.common.base.mapper.MemberInfoMapper;
import cn.lorrevo.mmp.common.base.mapper.OpenCardOrderinfoMapper;
import cn.lorrevo.mmp.common.base.mapper.OpenCardRelMapper;
import cn.lorrevo.mmp.common.base.rabbimq.MCProducer;
import cn.lorrevo.mmp.common.base.service.AccAndSegOperateService;
import cn.lorrevo.mmp.common.base.service.MemberTierService;
import cn.lorrevo.mmp.common.base.service.PointCoreService;
import cn.lorrevo.mmp.common.code_and_msg.CodeAndMsg;
import cn.lorrevo.mmp.common.constant.RedisKey;
import cn.lorrevo.mmp.common.encrypt.EncryptUtils;
import cn.lorrevo.mmp.common.rabbitmq.RabbitmqBaseProducer;
import cn.lorrevo.mmp.common.util.AppInfoUtils;
import cn.lorrevo.mmp.common.util.DateUtils;
import cn.lorrevo.mmp.common.util.ParamTransformUtils;
import cn.lorrevo.mmp.common.util_inject.RedisUtil;
import cn.lorrevo.mmp.membercard.api.constant.Gender;
import cn.lorrevo.mmp.membercard.api.constant.KmsRecordEnums;
import cn.lorrevo.mmp.membercard.api.constant.PersonTitle;
import cn.lorrevo.mmp.membercard.api.exception.OpenCardException;
import cn.lorrevo.mmp.membercard.api.manager.CardBenefitTemplateConfigManager;
import cn.lorrevo.mmp.membercard.api.manager.ECardServiceManager;
import cn.lorrevo.mmp.membercard.api.manager.KmsServiceManager;
import cn.lorrevo.mmp.membercard.api.wsmcp.activity_new.ActivityBuservice;
import cn.lorrevo.mmp.membercard.api.wsmcp.activity_new.constant.ActivityRecordStatus;
import cn.lorrevo.mmp.membercard.api.wsmcp.activity_new.constant.CardOrEquity;

import com.alibaba.fastjson.JSON;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.AllArgsConstructor;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

import tk.mybatis.mapper.entity.Example;

/**
 * @description 开卡逻辑
 */
@Service
@AllArgsConstructor
public class OpenCardService {

    private static final Logger logger = LoggerFactory.getLogger(OpenCardService.class);

    /**
     * Stores the request as JSON under a per-order key when ECard returns no card number, so a
     * failed open can be found and retried later.
     */
    private final RedisUtil redisUtil;

    /**
     * Decrypts the incoming mobile number only for the ECard call; every stored row keeps the
     * value exactly as received.
     */
    private final EncryptUtils encryptUtils;

    /**
     * Reads enabled point activities, whose names are attached to the points granted with the
     * card.
     */
    private final CardPointActivityMapper pointActivityMapper;
    private final CardMapper cardMapper;
    private final CardExtendMapper cardExtendMapper;
    private final MemberInfoMapper memberInfoMapper;
    private final MemberAppUserMapper memberAppUserMapper;
    private final MemberCardRelationMapper memberCardRelationMapper;
    private final MemberExtendMapper memberExtendMapper;
    private final OpenCardOrderinfoMapper openCardOrderinfoMapper;
    private final OpenCardRelMapper openCardRelMapper;
    private final CardBenefitTemplateAccountMapper cardBenefitTemplateAccountMapper;
    private final CardBenefitTemplateSegmentMapper cardBenefitTemplateSegmentMapper;
    private final CardBenefitTemplateActivityMapper cardBenefitTemplateActivityMapper;
    private final ECardServiceManager eCardServiceManager;
    private final KmsServiceManager kmsServiceManager;
    private final CardBenefitTemplateConfigManager cardBenefitTemplateConfigManager;
    private final PointCoreService pointCoreService;
    private final AccAndSegOperateService accAndSegOperateService;
    private final MemberTierService memberTierService;
    private final CallbackService callbackService;
    private final ActivityBuservice activityBuservice;
    /**
     * Publishes the final member-centre message once every write and external step has run.
     */
    private final MCProducer mcProducer;
    private final RabbitmqBaseProducer rabbitmqBaseProducer;

    /**
     * Entry point: checks that the template exists and is enabled, and that sale cards carry
     * payment data. Anything else fails with OpenCardException, which rolls back the transaction.
     * Because openCardConsumer is called on this, Spring's proxy is not involved, so the consumer
     * runs inside this same transaction.
     */
    @Transactional(rollbackFor = Exception.class)
    public void openCard(OpenCardDTO openCardDTO) throws Exception {
        // 卡券权益配置校验
        // 获取卡券权益配置
        CardBenefitTemplateConfigDTO cardBenefitTemplateConfig = cardBenefitTemplateConfigManager.getCardBenefitTemplateConfig(openCardDTO.getCardId());

        // 卡券权益配置是否为空
        if (cardBenefitTemplateConfig == null) {
            // A missing template for the cardId ends the call here before any write.
            logger.info("OpenCardService card-benefit-template[{}] is empty.", openCardDTO.getCardId());
            throw new OpenCardException(CodeAndMsg.OPEN_CARD_BINDING_PARAMS_WRONG_INFO);
        }

        // 卡券权益配置状态是否可用
        if (!CardBenefitTemplateEnum.Status.ENABLED.getValue().equals(cardBenefitTemplateConfig.getStatus())) {
            // Status must equal ENABLED exactly; a null status also fails the check.
            logger.info("OpenCardService card-benefit-template[{}] status not enable.", openCardDTO.getCardId());
            throw new OpenCardException(CodeAndMsg.OPEN_CARD_BINDING_PARAMS_WRONG_INFO);
        }

        // 是否为售卖卡
        if (CardBenefitTemplateEnum.IsSale.SALE.getValue().equals(cardBenefitTemplateConfig.getIsSale())) {
            // Sale cards need payTime, totalAmount, channel and payType. Free cards skip this
            // check, so payTime may be null for them later.
            if (openCardDTO.getPayTime() == null
                    || StringUtils.isBlank(openCardDTO.getTotalAmount())
                    || StringUtils.isBlank(openCardDTO.getChannel())
                    || StringUtils.isBlank(openCardDTO.getPayType())
            ) {
                throw new OpenCardException(CodeAndMsg.OPEN_CARD_INFO_WRONG_PARAM_RESULT);
            }
        }
        // BeanUtils copies properties shallowly into a fresh DTO, so nested objects are still
        // shared with the caller's DTO.
        OpenCardDTO openCardMsg = new OpenCardDTO();
        BeanUtils.copyProperties(openCardDTO, openCardMsg);

        // 触发处理消息
        openCardConsumer(openCardMsg);
    }


    /**
     * Runs the whole open in a fixed order. Member and card rows are created first so the order
     * row exists before its status columns are updated. Only an exception from the inserts,
     * points, tier or the message producer rolls everything back. KMS, activity and callback
     * errors become statuses.
     */
    @Transactional(rollbackFor = Exception.class)
    public void openCardConsumer(OpenCardDTO openCardMsg) throws Exception {
        // Must run first: getCardInfoFromECard and insertCardExtend read brand, channel and app
        // ids back through AppInfoUtils, not from the DTO.
        AppInfoUtils.setAppInfo(openCardMsg.getBrandId(), openCardMsg.getChannelId(), openCardMsg.getChannelAppId());

        // OpenCardRel is keyed by outTradeNo and written in insertOpenCardOrderinfo, so a second
        // request with the same trade number stops here.
        if (this.openCardRelMapper.selectByPrimaryKey(openCardMsg.getOutTradeNo()) != null) {
            throw new OpenCardException(CodeAndMsg.OPEN_CARD_ORDER_NO_ALREADY_EXISTS);
        }

        // 获取卡配置信息
        CardBenefitTemplateConfigDTO cardBenefitTemplateConfig = cardBenefitTemplateConfigManager.getCardBenefitTemplateConfig(openCardMsg.getCardId());
        if (cardBenefitTemplateConfig == null) {
            logger.info("OpenCardService card-benefit-template[{}] is empty.", openCardMsg.getCardId());
            throw new OpenCardException(CodeAndMsg.OPEN_CARD_BINDING_PARAMS_WRONG_INFO);
        }

        // getCardInfoFromDB returns null, so the ECard service is the source of the card number.
        CardInfo cardInfo = getCardInfoFromDB(openCardMsg, cardBenefitTemplateConfig);
        if (cardInfo == null) {
            // An OpenCardException from ECard is logged and swallowed, leaving cardInfo null for
            // the check below.
            try {
                logger.info("CardInfo is empty. Prepare to get card from ECard.");
                cardInfo = getCardInfoFromECard(openCardMsg, cardBenefitTemplateConfig);
            } catch (OpenCardException openCardException) {
                logger.info("ECardService error.", openCardException);
            }
        }

        // 若取卡异常触发补偿，流程结束
        if (cardInfo == null) {
            logger.error("Get ECard failed.");
            return;
        }
        // The member is inserted first because the card, relation and order rows all take its
        // generated memberId.
        MemberInfo memberInfo = createMemberInfo(openCardMsg);
        // Links card number and member in the relation table before the card row itself is
        // written.
        bindMemberInfoAndCard(cardInfo, memberInfo);
        // Returns the generated order id, which becomes the reference for the points, account and
        // segment operation and for the final message.
        Long openCardOrderInfoId = createCard(openCardMsg, cardBenefitTemplateConfig, cardInfo, memberInfo);
        disposePointAndAccAndSeg(openCardMsg, cardBenefitTemplateConfig, cardInfo, openCardOrderInfoId);
        disposeTier(cardInfo);
        // Every status update matches by card number, so it depends on the order row inserted by
        // createCard above.
        OpenCardOrderInfoEnum.KmsStatus kmsStatus = pushKms(openCardMsg, cardBenefitTemplateConfig);
        // "goms" is the key updateOpenCardOrderStatus maps to the kmsStatus column.
        this.updateOpenCardOrderStatus(cardInfo.getCardNo(), "goms", kmsStatus.getValue());
        // Activity errors never throw out of here; they come back as FAILED or PARTIAL_SUCCESS and
        // are stored as couponStatus.
        OpenCardOrderInfoEnum.ActivityStatus activityStatus = disposeActivity(openCardMsg, cardBenefitTemplateConfig, cardInfo.getCardNo());
        this.updateOpenCardOrderStatus(cardInfo.getCardNo(), "activity", activityStatus.getValue());
        // 如果回调地址为空，则不回调第三方
        if (StringUtils.isNotBlank(cardBenefitTemplateConfig.getCallbackUrl())) {
            OpenCardOrderInfoEnum.CallbackStatus callbackStatus = callbackThirdParty(openCardMsg, cardInfo);
            this.updateOpenCardOrderStatus(cardInfo.getCardNo(), "callBack", callbackStatus.getValue());
        }
        // 触发会员中心工作流
        mcProducer.mcOperateCardProduce(cardInfo.getCardNo(), "openCard:" + openCardOrderInfoId + "");
    }

    /**
     * Sends the trade number, card number and initial password with status SUCCESS through
     * callbackService under the channel app id. It returns that service's status, or FAILED on any
     * exception, so a callback error never rolls back the open.
     */
    public OpenCardOrderInfoEnum.CallbackStatus callbackThirdParty(OpenCardDTO openCardMsg, CardInfo cardInfo) {
        try {
            logger.info("Prepare to callback thirdParty.");
            CallbackOpenCardDTO callbackOpenCardDTO = CallbackOpenCardDTO.builder()
                    .outTradeNo(openCardMsg.getOutTradeNo())
                    .memberId(cardInfo.getCardNo())
                    .password(cardInfo.getCardInitialPassword())
                    .status(CallbackThirdPartyEnum.OpenCardStatus.SUCCESS)
                    .build();
            return callbackService.callbackCard(openCardMsg.getChannelAppId(), callbackOpenCardDTO);
        } catch (Exception e) {
            logger.error("Callback thiry-party error.", e);
            return OpenCardOrderInfoEnum.CallbackStatus.FAILED;
        }
    }

    /**
     * Reports the card order to KMS and returns its status. Any exception, including one from
     * formatting a null payTime, is logged and turned into FAILED.
     */
    public OpenCardOrderInfoEnum.KmsStatus pushKms(OpenCardDTO openCardMsg, CardBenefitTemplateConfigDTO cardBenefitTemplateConfig) {
        try {
            logger.info("Prepare to push kms.");
            String totalAmount = openCardMsg.getTotalAmount();
            // Free cards report "0"; sale cards report totalAmount as given. For example, a sale
            // of "199.00" is sent as "199.00".
            if (CardBenefitTemplateEnum.IsSale.FREE.getValue().equals(cardBenefitTemplateConfig.getIsSale())) {
                // Free cards are pushed to KMS with amount "0"; sale cards carry the paid amount.
                totalAmount = "0";
            }
            return kmsServiceManager.pushKms(
                    openCardMsg.getMobileNo(),
                    openCardMsg.getOutTradeNo(),
                    totalAmount,
                    openCardMsg.getStoreId(),
                    DateUtils.getDateStr(new Date(openCardMsg.getPayTime() * 1000L), DateUtils.DateFormat.YYYYMMDDHHMMSS),
                    KmsServiceManager.PayChannelEnum.WECHAT,
                    KmsServiceManager.CardTypeEnum.S_ECARD2,
                    openCardMsg.getFirstName(),
                    openCardMsg.getLastName(),
                    cardBenefitTemplateConfig.getGoodsName(),
                    cardBenefitTemplateConfig.getItemCode(),
                    KmsRecordEnums.OrderType.CARD
                    );
        } catch (Exception e) {
            logger.error("Push KMS error.", e);
            return OpenCardOrderInfoEnum.KmsStatus.FAILED;
        }
    }

    /**
     * Inserts the member, then its extend row and app-user binding; the last two read the memberId
     * the first insert produced.
     */
    private MemberInfo createMemberInfo(OpenCardDTO openCardMsg) {
        MemberInfo result = this.insertMemberInfo(openCardMsg);
        this.insertMemberExtend(result);
        this.insertMemberAppUser(openCardMsg, result);
        return result;
    }

    // 从数据库查询卡号，暂时不开发
    private CardInfo getCardInfoFromDB(OpenCardDTO openCardMsg, CardBenefitTemplateConfigDTO cardBenefitTemplateConfig) throws OpenCardException {
        // Always yields null, so openCardConsumer goes straight to the ECard lookup.
        return null;
    }


    /**
     * Asks ECard for a card using the trade number, decrypted mobile, store and the template's
     * mall, item and ECard app ids. A response with no card number is saved to Redis and then
     * raised as OpenCardException.
     */
    private CardInfo getCardInfoFromECard(OpenCardDTO openCardMsg, CardBenefitTemplateConfigDTO cardBenefitTemplateConfig) throws OpenCardException {
        //通过ECard开卡接口拿到卡号
        String mobileNo = encryptUtils.decrypt(openCardMsg.getMobileNo());
        //调用接口
        CardInfo cardInfo = eCardServiceManager.getCardFromECardInterface(openCardMsg.getOutTradeNo(), mobileNo, openCardMsg.getStoreId(),
                cardBenefitTemplateConfig.getMallCode(), cardBenefitTemplateConfig.getItemCode(), cardBenefitTemplateConfig.getEcardAppId());

        // Both the object and its card number must be non-null; a response holding only a password
        // still counts as a failure.
        if (cardInfo != null && cardInfo.getCardNo() != null) {
            return cardInfo;
        } else {
            //发送失败消息放到 redis
            String sendCardFailKey = String.format(RedisKey.GET_ECARD_FAIL_KEY.getKey(),
                    AppInfoUtils.getBrandId(), AppInfoUtils.getChannelId(), AppInfoUtils.getChannelAppId(), openCardMsg.getOutTradeNo());
            redisUtil.set(sendCardFailKey, JSON.toJSONString(openCardMsg));
            throw new OpenCardException(CodeAndMsg.OPEN_CARD_MEMBER_CARD_OPEN_FAILED);
        }
    }

    /**
     * Writes the card row, then its extend row, then the order and relation rows, and returns the
     * generated order id.
     */
    private Long createCard(OpenCardDTO openCardMsg, CardBenefitTemplateConfigDTO cardBenefitTemplateConfig, CardInfo cardInfo, MemberInfo memberInfo) {
        this.insertCard(openCardMsg, cardInfo, memberInfo);
        this.insertCardExtend(cardBenefitTemplateConfig, cardInfo);
        return this.insertOpenCardOrderinfo(openCardMsg, cardBenefitTemplateConfig, cardInfo, memberInfo);
    }

    /**
     * Initializes points for the card, then builds one AccAndSegOperate under the order id holding
     * the template's points, accounts and segments. It submits them in a single dispose call. Any
     * exception here rolls back the whole open.
     */
    private void disposePointAndAccAndSeg(OpenCardDTO openCardMsg, CardBenefitTemplateConfigDTO cardBenefitTemplateConfig, CardInfo cardInfo, Long openCardOrderinfoId) {
        // 会籍相关
        this.pointCoreService.initPoint(cardInfo.getCardNo(), new Date());

        // 组装积分、账户、资格相关的数据
        AccAndSegOperate.Builder builder = AccAndSegOperate.newBuilder(cardInfo.getCardNo(), OperationType.CARD_BENEFIT, String.valueOf(openCardOrderinfoId));
        // 积分数据
        if (CardBenefitTemplateEnum.MemberPointFlag.GIVE.getValue().equals(cardBenefitTemplateConfig.getMemberPointFlag()) &&
                cardBenefitTemplateConfig.getPointActivityValue() != null) {
            Long pointActivityId = cardBenefitTemplateConfig.getPointActivityId();
            PointActivity pointActivity = null;
            if (pointActivityId != null) {
                pointActivity = this.pointActivityMapper.getEnabledPointActivity(pointActivityId);
            }
            builder.addPointOrderAcc(
                    String.valueOf(openCardOrderinfoId),
                    openCardMsg.getBrandId(),
                    openCardMsg.getChannelId(),
                    openCardMsg.getChannelAppId(),
                    PointEnum.OperChangeType.TYPE_CAMPAIGN,
                    pointActivity == null ? null : pointActivity.getName(),
                    PointEnum.AppResourceType.ONLINE,
                    Integer.parseInt(openCardMsg.getStoreId()),
                    null,
                    null,
                    openCardMsg.getPayTime() == null ? null : new Date(openCardMsg.getPayTime() * 1000L),
                    null,
                    null
                    ).modifyNormalPoint(cardBenefitTemplateConfig.getPointActivityValue(),0);
        }

        // 账户数据
        CardBenefitTemplateAccount cardBenefitTemplateAccountQuery = CardBenefitTemplateAccount.builder()
                .cardBenefitTemplateId(cardBenefitTemplateConfig.getCardBenefitTemplateId()).build();
        // An empty list of template accounts simply adds no account operations.
        List<CardBenefitTemplateAccount> cardBenefitTemplateAccounts = cardBenefitTemplateAccountMapper.select(cardBenefitTemplateAccountQuery);
        for (CardBenefitTemplateAccount cardBenefitTemplateAccount : cardBenefitTemplateAccounts) {
            // Accounts that AccSpecificType marks as specific are left out of the init list.
            if (AccSpecificType.isSpecificAcc(cardBenefitTemplateAccount.getAccountId())) {
                continue;
            }
            builder.addInitAcc(
                    cardBenefitTemplateAccount.getAccountId(),
                    cardBenefitTemplateAccount.getAccountValue(),
                    cardBenefitTemplateAccount.getAccountStartDate(),
                    cardBenefitTemplateAccount.getAccountEndDate(),
                    cardBenefitTemplateAccount.getAccountUseLimit(),
                    openCardMsg.getStoreId(),
                    SegAndAccEnum.AccountClass.MMP_SPECIAL
                    );
        }

        // 资格数据
        CardBenefitTemplateSegment cardBenefitTemplateSegmentQuery = CardBenefitTemplateSegment.builder()
                .cardBenefitTemplateId(cardBenefitTemplateConfig.getCardBenefitTemplateId()).build();
        List<CardBenefitTemplateSegment> cardBenefitTemplateSegments = cardBenefitTemplateSegmentMapper.select(cardBenefitTemplateSegmentQuery);
        // Every segment of the template is initialized with its own validity window and the
        // request's store id.
        for (CardBenefitTemplateSegment cardBenefitTemplateSegment : cardBenefitTemplateSegments) {
            builder.addInitSeg(
                    cardBenefitTemplateSegment.getSegmentNo(),
                    cardBenefitTemplateSegment.getValidBeginDate(),
                    cardBenefitTemplateSegment.getValidEndDate(),
                    null,
                    openCardMsg.getStoreId(),
                    SegAndAccEnum.SegmentClass.MMP_SPECIAL
                    );
        }

        // Runs only after points, accounts and segments have all been added to the builder.
        this.accAndSegOperateService.dispose(builder.build());
    }

    /**
     * Looks up the template's activity ids and runs them for the card, then reduces the
     * per-activity results to one status. Any exception becomes FAILED.
     */
    private OpenCardOrderInfoEnum.ActivityStatus disposeActivity(OpenCardDTO openCardMsg, CardBenefitTemplateConfigDTO cardBenefitTemplateConfig, Long cardNo) {
        try {
            logger.info("Prepare to dispose activity.");
            List<Integer> activityIds = this.cardBenefitTemplateActivityMapper.listActivityIds(cardBenefitTemplateConfig.getCardBenefitTemplateId());
            List<CallbackRequestData.ActivityResult> activityResults = this.activityBuservice.dealActivity(
                    activityIds, cardNo, openCardMsg.getOutTradeNo(), openCardMsg.getMobileNo(), CardOrEquity.CARD);
            return this.getActivityStatus(activityResults);
        } catch (Exception e) {
            logger.error("Activity Coupon error.", e);
            return OpenCardOrderInfoEnum.ActivityStatus.FAILED;
        }
    }

    /**
     * SUCCESS when the list is null or empty, or every result is SUCCESS; FAILED when every result
     * is FAIL; otherwise PARTIAL_SUCCESS.
     */
    private OpenCardOrderInfoEnum.ActivityStatus getActivityStatus(List<CallbackRequestData.ActivityResult> activityResults) {
        if (CollectionUtils.isEmpty(activityResults)) {
            return OpenCardOrderInfoEnum.ActivityStatus.SUCCESS;
        }

        // Boxed as Long so it can be compared with the Long counts from Collectors.counting.
        Long size = (long) activityResults.size();
        // Counts results by status. For example, three results with two SUCCESS and one FAIL give
        // {SUCCESS:2, FAIL:1}, which leads to PARTIAL_SUCCESS. A null status throws inside
        // groupingBy, and disposeActivity then reports FAILED.
        Map<Integer, Long> statusMap = activityResults.stream().collect(Collectors.groupingBy(CallbackRequestData.ActivityResult::getStatus, Collectors.counting()));

        // A status with no results gives null from the map, and size.equals(null) is false, so a
        // missing status never counts as all.
        if (size.equals(statusMap.get(ActivityRecordStatus.SUCCESS.getValue()))) {
            return OpenCardOrderInfoEnum.ActivityStatus.SUCCESS;
        } else if (size.equals(statusMap.get(ActivityRecordStatus.FAIL.getValue()))) {
            return OpenCardOrderInfoEnum.ActivityStatus.FAILED;
        }

        return OpenCardOrderInfoEnum.ActivityStatus.PARTIAL_SUCCESS;
    }

    /**
     * Sets the card's starting tier as of now, after the points and accounts are in place.
     */
    private void disposeTier(CardInfo cardInfo) {
        this.memberTierService.initCardTier(cardInfo.getCardNo(), new Date());
    }

    private MemberInfo insertMemberInfo(OpenCardDTO openCardMsg) {
        // A blank gender defaults to Gender.WOMEN's message. The chosen string is converted once
        // for the gender code and again for the personal title.
        String gender = StringUtils.isBlank(openCardMsg.getGender()) ? Gender.WOMEN.getMsg() : openCardMsg.getGender();
        MemberInfo memberInfoCreate = MemberInfo.builder()
                .wuid(null)
                .joinDate(new Date())
                .brandId(openCardMsg.getBrandId())
                .channelId(openCardMsg.getChannelId())
                .birthday(openCardMsg.getBirthday())
                .employeeFlag(MemberInfoEnum.EmployeeFlag.NOT_EMPLOYEE.getValue())
                .employeeNo(null)
                .firstName(openCardMsg.getFirstName())
                .mobileNo(openCardMsg.getMobileNo())
                .lastName(openCardMsg.getLastName())
                .personalTitle(PersonTitle.valueOf(ParamTransformUtils.genderStringToCodeChinese(gender)).getValue())
                .gender(ParamTransformUtils.genderStringToCodeChinese(gender))
                .memberType(MemberInfoEnum.MemberType.CARD_MEMBER.getValue())
                .memberStatus(MemberInfoEnum.MemberStatus.MEMBER_NORMAL.getValue())
                .build();
        // The insert must fill the generated memberId into this object, because the callers read
        // it straight after.
        this.memberInfoMapper.insert(memberInfoCreate);

        return memberInfoCreate;
    }

    /**
     * Writes an extend row for the new member with its create and update times set to now.
     */
    private void insertMemberExtend(MemberInfo memberInfo) {
        MemberExtend memberExtendInsert = MemberExtend.builder()
                .memberId(memberInfo.getMemberId())
                .createAt(new Date())
                .updateAt(new Date())
                .build();
        this.memberExtendMapper.insertSelective(memberExtendInsert);
    }

    /**
     * Binds the platform user ids from the request to the new member with bind type unionId and
     * status bound.
     */
    private void insertMemberAppUser(OpenCardDTO openCardMsg, MemberInfo memberInfo) {
        MemberAppUser memberAppUserCreate = MemberAppUser.builder()
                .brandId((long) openCardMsg.getBrandId())
                .bindType(BindType.unionId.getType())
                .channelId(openCardMsg.getChannelId())
                .channelAppId(openCardMsg.getChannelAppId())
                .memberId(memberInfo.getMemberId())
                .platformAppUserId(openCardMsg.getPlatformIdF())
                .appUserId(openCardMsg.getPlatformId())
                .bindStatus(AppUserBindStatus.BIND_STATUS.getStatus())
                .bindDate(new Date())
                .updateAt(new Date())
                .updateBy("SYSTEM")
                .build();
        this.memberAppUserMapper.insert(memberAppUserCreate);
    }

    /**
     * Creates the card as issued, with an active and registered member, not employee and not
     * major, tied to the new member.
     */
    private void insertCard(OpenCardDTO openCardMsg, CardInfo cardInfo, MemberInfo memberInfo) {
        Card cardInsert = Card.builder()
                .cardNo(cardInfo.getCardNo())
                .mobileNo(openCardMsg.getMobileNo())
                .firstName(openCardMsg.getFirstName())
                .lastName(openCardMsg.getLastName())
                .birthday(openCardMsg.getBirthday())
                .cardType(cardInfo.getCardType())
                .isEmployee(MemberCardEnum.IsEmployee.NOT_EMPLOYEE.getValue())
                .cardStatus(CardStatus.ISSUED.getStatus())
                .memberStatus(MemberStatus.ACTIVE.getStatus())
                .memberSubStatus(MemberSubStatus.REGISTERED.getStatus())
                .memberId(memberInfo.getMemberId())
                .joinDate(new Date())
                .cardType(cardInfo.getCardType())
                .updateAt(new Date())
                .isMajor(MemberCardEnum.IsMajor.NOT_MAJOR.getValue())
                .build();
        this.cardMapper.insert(cardInsert);
    }

    /**
     * Free cards with expiresIn set are valid from now for that many days; for example, expiresIn
     * 30 ends 30 calendar days after opening. Sale cards, or free cards without expiresIn, keep
     * both validity dates null.
     */
    private void insertCardExtend(CardBenefitTemplateConfigDTO cardBenefitTemplateConfig, CardInfo cardInfo) {
        Date curDate = new Date();
        Date validStartDate = null;
        Date validEndDate = null;
        if (CardBenefitTemplateEnum.IsSale.FREE.getValue().equals(cardBenefitTemplateConfig.getIsSale()) &&
                cardBenefitTemplateConfig.getExpiresIn() != null) {
            validStartDate = curDate;
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(curDate);
            calendar.add(Calendar.DATE, cardBenefitTemplateConfig.getExpiresIn());
            validEndDate = calendar.getTime();
        }
        // 清零日期：一年后的前一天
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(curDate);
        calendar.add(Calendar.YEAR, 1);
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        Date clearDate = calendar.getTime();

        // Brand, channel and app ids come from AppInfoUtils, so openCardConsumer must have set
        // them. The password starts equal to the initial password from ECard.
        CardExtend cardExtendInsert = CardExtend.builder()
                .brandId(AppInfoUtils.getBrandId())
                .channelId(AppInfoUtils.getChannelId())
                .channelAppId(AppInfoUtils.getChannelAppId())
                .cardNo(cardInfo.getCardNo())
                .cardInitialPassword(cardInfo.getCardInitialPassword())
                .cardPassword(cardInfo.getCardInitialPassword())
                .employeeNo(null)
                .validStartDate(validStartDate)
                .validEndDate(validEndDate)
                .clearDate(clearDate)
                .employeeInitialPointValue(0)
                .createAt(curDate)
                .updateAt(curDate)
                .build();
        this.cardExtendMapper.insert(cardExtendInsert);
    }

    /**
     * Writes the order row, then the OpenCardRel row keyed by trade number that blocks repeats,
     * and returns the order id generated by the insert.
     */
    private Long insertOpenCardOrderinfo(OpenCardDTO openCardMsg, CardBenefitTemplateConfigDTO cardBenefitTemplateConfig, CardInfo cardInfo, MemberInfo memberInfo) {
        OpenCardOrderinfo openCardOrderinfoInsert = OpenCardOrderinfo.builder()
                .cardCouponTemplateId(openCardMsg.getCardId())
                .brandId(openCardMsg.getBrandId())
                .channelId(openCardMsg.getChannelId())
                .channelAppId(openCardMsg.getChannelAppId())
                .cardNo(cardInfo.getCardNo())
                .cardType(cardInfo.getCardType())
                .itemCode(cardBenefitTemplateConfig.getItemCode())
                .cardCallbackUrl(cardBenefitTemplateConfig.getCallbackUrl())
                .empNo(openCardMsg.getEmpNo())
                .mallCode(cardBenefitTemplateConfig.getMallCode())
                .storeId(openCardMsg.getStoreId())
                .totalAmount(openCardMsg.getTotalAmount())
                .payChannel(openCardMsg.getPayChannel())
                .payType(openCardMsg.getPayType())
                .memberId(memberInfo.getMemberId())
                // 流水号
                .outTradeNo(openCardMsg.getOutTradeNo())
                // 卡激活成功
                .activateStatus(OpenCardOrderInfoEnum.ActivateStatus.SUCCESS.getValue())
                // 卡券状态初始为失败，处理活动后更新
                .couponStatus(OpenCardOrderInfoEnum.ActivityStatus.FAILED.getValue())
                .passwordStatus(OpenCardOrderInfoEnum.PasswordStatus.SUCCESS.getValue())
                // kms状态初始为失败，推送后更新
                .kmsStatus(OpenCardOrderInfoEnum.KmsStatus.FAILED.getValue())
                .segmentStatus(OpenCardOrderInfoEnum.SegmentStatus.SUCCESS.getValue())
                .accountStatus(OpenCardOrderInfoEnum.AccountStatus.SUCCESS.getValue())
                // 回调状态初始为失败，回调后更新
                .callbackStatus(OpenCardOrderInfoEnum.CallbackStatus.FAILED.getValue())
                // 卡券有效期，在MMP已处理
                .expiresStatus(OpenCardOrderInfoEnum.ExpiresStatus.SUCCESS.getValue())

                .appUserId(openCardMsg.getPlatformId())
                .cardStatusCallbackUrl(cardBenefitTemplateConfig.getCallbackUrl())

                .payTime(openCardMsg.getPayTime() == null ? null : new Date(openCardMsg.getPayTime() * 1000L))
                .brandCode("null")

                .createAt(new Date())
                .createBy("SYSTEM")
                .build();
        this.openCardOrderinfoMapper.insert(openCardOrderinfoInsert);

        // This row is what openCardConsumer's selectByPrimaryKey finds on a repeated outTradeNo.
        OpenCardRel openCardRelInsert = OpenCardRel.builder()
                .cardNo(cardInfo.getCardNo()).outTradeNo(openCardMsg.getOutTradeNo()).build();
        this.openCardRelMapper.insert(openCardRelInsert);

        // Reading the id back relies on the insert filling the generated key into the entity.
        return openCardOrderinfoInsert.getOpenCardOrderinfoId();
    }

    /**
     * Links the card number to the member id with the current time.
     */
    private void bindMemberInfoAndCard(CardInfo cardInfo, MemberInfo memberInfo) {
        MemberCardRelation memberCardRelationInsert = MemberCardRelation.builder()
                .cardNo(cardInfo.getCardNo())
                .memberId(memberInfo.getMemberId())
                .createAt(new Date())
                .build();
        this.memberCardRelationMapper.insert(memberCardRelationInsert);
    }

    /**
     * Sets one status column on every order row with this card number. "activity" maps to
     * couponStatus, "callBack" to callbackStatus and "goms" to kmsStatus; matching is exact and
     * case-sensitive.
     */
    public void updateOpenCardOrderStatus(Long cardNo, String statusType, Integer status) {
        Example updateExample = new Example(OpenCardOrderinfo.class);
        updateExample.createCriteria()
                .andEqualTo("cardNo", cardNo);

        OpenCardOrderinfo record = new OpenCardOrderinfo();
        if ("activity".equals(statusType)) {
            record.setCouponStatus(status);
        } else if ("callBack".equals(statusType)) {
            record.setCallbackStatus(status);
        } else if ("goms".equals(statusType)) {
            record.setKmsStatus(status);
        }
        // The selective update writes only non-null fields, so the other status columns keep their
        // values.
        this.openCardOrderinfoMapper.updateByExampleSelective(record, updateExample);
    }
}
