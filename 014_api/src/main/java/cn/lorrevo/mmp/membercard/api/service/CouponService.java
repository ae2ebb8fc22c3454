/*
 * Grants a benefit template to an existing card for one trade number, inside a single transaction.
 * coupon first rejects a duplicate outTradeNo or a template that is not enabled. It then writes
 * the benefit order and its trade-number relation, grants the template's accounts and segments,
 * pushes the order to KMS, runs the template's activities, optionally calls back the channel, and
 * finally updates the order's statuses. KMS and activity failures are caught and recorded only as
 * FAILED statuses, while earlier failures throw and roll the transaction back. getActivityStatus
 * folds the per-activity results into one status.
 */
package cn.lorrevo.mmp.membercard.api.service;

import cn.lorrevo.mmp.common.base.domain.data.CallbackRequestData;
import cn.lorrevo.mmp.common.base.domain.dto.AccAndSegOperate;
import cn.lorrevo.mmp.common.base.domain.dto.BenefitTemplateConfigDTO;
import cn.lorrevo.mmp.common.base.domain.dto.CallbackBenefitDTO;
import cn.lorrevo.mmp.common.base.domain.dto.CouponRequestDTO;
import cn.lorrevo.mmp.common.base.domain.entity.BenefitOrderRel;
import cn.lorrevo.mmp.common.base.domain.entity.BenefitOrderinfo;
import cn.lorrevo.mmp.common.base.domain.entity.BenefitTemplateAccount;
import cn.lorrevo.mmp.common.base.domain.entity.BenefitTemplateSegment;
import cn.lorrevo.mmp.common.base.domain.entity.Card;
import cn.lorrevo.mmp.common.base.enums.CallbackThirdPartyEnum;
import cn.lorrevo.mmp.common.base.enums.CardBenefitTemplateEnum;
import cn.lorrevo.mmp.common.base.enums.OpenCardOrderInfoEnum;
import cn.lorrevo.mmp.common.base.enums.OperationType;
import cn.lorrevo.mmp.common.base.enums.SegAndAccEnum;
import cn.lorrevo.mmp.common.base.mapper.BenefitOrderRelMapper;
import cn.lorrevo.mmp.common.base.mapper.BenefitOrderinfoMapper;
import cn.lorrevo.mmp.common.base.mapper.BenefitTemplateAccountMapper;
import cn.lorrevo.mmp.common.base.mapper.BenefitTemplateActivityMapper;
import cn.lorrevo.mmp.common.base.mapper.BenefitTemplateSegmentMapper;
import cn.lorrevo.mmp.common.base.mapper.CardMapper;
import cn.lorrevo.mmp.common.base.service.AccAndSegOperateService;
import cn.lorrevo.mmp.common.base.service.CardCoreService;
import cn.lorrevo.mmp.common.code_and_msg.CodeAndMsg;
import cn.lorrevo.mmp.common.util.DateUtils;
import cn.lorrevo.mmp.membercard.api.constant.KmsRecordEnums;
import cn.lorrevo.mmp.membercard.api.exception.OpenCardException;
import cn.lorrevo.mmp.membercard.api.manager.BenefitTemplateConfigManager;
import cn.lorrevo.mmp.membercard.api.manager.KmsServiceManager;
import cn.lorrevo.mmp.membercard.api.wsmcp.activity_new.ActivityBuservice;
import cn.lorrevo.mmp.membercard.api.wsmcp.activity_new.constant.ActivityRecordStatus;
import cn.lorrevo.mmp.membercard.api.wsmcp.activity_new.constant.CardOrEquity;

import java.util.Date;
import java.util.List;
import java.util.Objects;

import lombok.AllArgsConstructor;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * @description 权益模板派发到卡：订单、账户与资格、KMS、活动（派券）、回调
 */
@Service
@AllArgsConstructor
public class CouponService {

    private static final Logger logger = LoggerFactory.getLogger(CouponService.class);

    private final BenefitTemplateConfigManager benefitTemplateConfigManager;
    private final CardCoreService cardCoreService;
    private final CardMapper cardMapper;
    private final BenefitOrderinfoMapper benefitOrderinfoMapper;
    private final BenefitOrderRelMapper benefitOrderRelMapper;
    private final BenefitTemplateAccountMapper benefitTemplateAccountMapper;
    private final BenefitTemplateSegmentMapper benefitTemplateSegmentMapper;
    private final BenefitTemplateActivityMapper benefitTemplateActivityMapper;
    private final AccAndSegOperateService accAndSegOperateService;
    private final KmsServiceManager kmsServiceManager;
    private final ActivityBuservice activityBuservice;
    private final CallbackService callbackService;

    /**
     * An exception that leaves this method rolls back the order, the relation and the grants
     * written so far. The caught KMS and activity failures do not, so such an order is kept with
     * FAILED statuses.
     */
    @Transactional(rollbackFor = Exception.class)
    public void coupon(CouponRequestDTO request) throws Exception {
        // 流水号重复
        if (benefitOrderRelMapper.selectByPrimaryKey(request.getOutTradeNo()) != null) {
            // The relation row is looked up by outTradeNo as its key, so a repeated trade number
            // stops here with the already-exists code before anything is written.
            throw new OpenCardException(CodeAndMsg.OPEN_CARD_ORDER_NO_ALREADY_EXISTS);
        }
        BenefitTemplateConfigDTO config = benefitTemplateConfigManager.getBenefitTemplateConfig(request.getEquityId());
        // Only an ENABLED template can be granted; any other status throws the binding-params
        // error.
        if (!CardBenefitTemplateEnum.Status.ENABLED.getValue().equals(config.getStatus())) {
            throw new OpenCardException(CodeAndMsg.OPEN_CARD_BINDING_PARAMS_WRONG_INFO);
        }
        // The card must pass checkCardExist before its row is read, because card fields are used
        // below without a null check.
        cardCoreService.checkCardExist(request.getCardNo());
        Card card = cardMapper.selectByPrimaryKey(request.getCardNo());
        Date now = new Date();

        // Account and segment are written as SUCCESS up front, since an exception from dispose
        // rolls the whole order back. KMS, coupon and callback start as FAILED and are overwritten
        // by the final update. payTime arrives in seconds and is stored in milliseconds, e.g. 60
        // becomes new Date(60000); a null payTime stays null.
        BenefitOrderinfo orderinfo = BenefitOrderinfo.builder()
                .benefitTemplateId(request.getEquityId())
                .brandId(request.getBrandId())
                .brandCode(config.getBrandCode())
                .channelId(request.getChannelId())
                .channelAppId(request.getChannelAppId())
                .memberId(card.getMemberId())
                .cardNo(request.getCardNo())
                .couponStatus(OpenCardOrderInfoEnum.ActivityStatus.FAILED.getValue())
                .kmsStatus(OpenCardOrderInfoEnum.KmsStatus.FAILED.getValue())
                .segmentStatus(OpenCardOrderInfoEnum.SegmentStatus.SUCCESS.getValue())
                .accountStatus(OpenCardOrderInfoEnum.AccountStatus.SUCCESS.getValue())
                .callbackStatus(OpenCardOrderInfoEnum.CallbackStatus.FAILED.getValue())
                .benefitCallbackUrl(config.getCallbackUrl())
                .mobileNo(request.getMobileNo())
                .status(OpenCardOrderInfoEnum.ActivateStatus.SUCCESS.getValue())
                .appUserId(request.getPlatformId())
                .empNo(request.getEmpNo())
                .storeId(request.getStoreId())
                .outTradeNo(request.getOutTradeNo())
                .payTime(request.getPayTime() == null ? null : new Date(request.getPayTime() * 1000L))
                .totalAmount(request.getTotalAmount())
                .payChannel(request.getPayChannel())
                .payType(request.getPayType())
                .createAt(now)
                .createBy("SYSTEM")
                .build();
        // The insert must come first: the builder below takes benefitOrderinfoId from this object
        // as its operation id, and the final update is keyed by the same id.
        benefitOrderinfoMapper.insert(orderinfo);
        benefitOrderRelMapper.insert(BenefitOrderRel.builder().outTradeNo(request.getOutTradeNo()).cardNo(request.getCardNo()).build());

        // 账户、资格
        AccAndSegOperate.Builder builder = AccAndSegOperate.newBuilder(request.getCardNo(), OperationType.BENEFIT, String.valueOf(orderinfo.getBenefitOrderinfoId()));
        // Each template account is added as an MMP_SPECIAL account at the request's store, keeping
        // the template's value, dates and use limit; a template with no account rows adds none.
        List<BenefitTemplateAccount> accounts = benefitTemplateAccountMapper.select(BenefitTemplateAccount.builder().benefitTemplateId(request.getEquityId()).build());
        for (BenefitTemplateAccount account : accounts) {
            builder.addInitAcc(account.getAccountId(), account.getAccountValue(), account.getAccountStartDate(), account.getAccountEndDate(),
                    account.getAccountUseLimit(), request.getStoreId(), SegAndAccEnum.AccountClass.MMP_SPECIAL);
        }
        // Each template segment is added the same way as an MMP_SPECIAL segment at the request's
        // store.
        List<BenefitTemplateSegment> segments = benefitTemplateSegmentMapper.select(BenefitTemplateSegment.builder().benefitTemplateId(request.getEquityId()).build());
        for (BenefitTemplateSegment segment : segments) {
            builder.addInitSeg(segment.getSegmentNo(), segment.getValidBeginDate(), segment.getValidEndDate(), segment.getSegmentName(),
                    request.getStoreId(), SegAndAccEnum.SegmentClass.MMP_SPECIAL);
        }
        // All collected accounts and segments are applied in one dispose call; an exception here
        // rolls back the order.
        accAndSegOperateService.dispose(builder.build());

        // KMS
        OpenCardOrderInfoEnum.KmsStatus kmsStatus;
        try {
            // The pay time sent to KMS falls back to now when the request had none. Pay channel
            // and card type are always WECHAT and S_ECARD2, whatever payChannel the request
            // carried.
            kmsStatus = kmsServiceManager.pushKms(request.getMobileNo(), request.getOutTradeNo(), request.getTotalAmount(), request.getStoreId(),
                    DateUtils.getDateStr(orderinfo.getPayTime() == null ? now : orderinfo.getPayTime(), DateUtils.DateFormat.YYYYMMDDHHMMSS),
                    KmsServiceManager.PayChannelEnum.WECHAT, KmsServiceManager.CardTypeEnum.S_ECARD2, card.getFirstName(), card.getLastName(),
                    config.getGoodsName(), config.getItemCode(), KmsRecordEnums.OrderType.BENEFIT);
        } catch (Exception e) {
            logger.error("Push KMS error.", e);
            // Any KMS exception, including one from decrypting the mobile number, only marks the
            // KMS status FAILED and does not abort the grant.
            kmsStatus = OpenCardOrderInfoEnum.KmsStatus.FAILED;
        }

        // 活动（派券）
        List<CallbackRequestData.ActivityResult> activityResults = null;
        OpenCardOrderInfoEnum.ActivityStatus activityStatus;
        try {
            List<Integer> activityIds = benefitTemplateActivityMapper.listActivityIds(request.getEquityId());
            // Activities are tagged EQUITY and carry outTradeNo as their order number.
            activityResults = activityBuservice.dealActivity(activityIds, request.getCardNo(), request.getOutTradeNo(), request.getMobileNo(), CardOrEquity.EQUITY);
            activityStatus = getActivityStatus(activityResults);
        } catch (Exception e) {
            logger.error("Activity Coupon error.", e);
            // Any activity exception sets the coupon status to FAILED, including a null result
            // list reaching getActivityStatus.
            activityStatus = OpenCardOrderInfoEnum.ActivityStatus.FAILED;
        }

        // A fresh object holds only the id and the changed statuses; updateByPrimaryKeySelective
        // writes only non-null fields, so the rest of the order stays as inserted.
        BenefitOrderinfo update = new BenefitOrderinfo();
        update.setBenefitOrderinfoId(orderinfo.getBenefitOrderinfoId());
        update.setKmsStatus(kmsStatus.getValue());
        update.setCouponStatus(activityStatus.getValue());
        // 回调地址为空则不回调
        if (StringUtils.isNotBlank(config.getCallbackUrl())) {
            CallbackBenefitDTO callbackBenefitDTO = CallbackBenefitDTO.builder()
                    .memberId(request.getCardNo())
                    .outTradeNo(request.getOutTradeNo())
                    .status(CallbackThirdPartyEnum.BenefitStatus.SUCCESS)
                    .activityResultList(activityResults)
                    .build();
            // The callback's memberId field carries the card number, and the returned status
            // replaces the initial FAILED. Without a callback URL, the callback status stays
            // FAILED.
            update.setCallbackStatus(callbackService.callbackBenefit(request.getChannelAppId(), callbackBenefitDTO).getValue());
        }
        benefitOrderinfoMapper.updateByPrimaryKeySelective(update);
    }

    /**
     * Counts the non-null results equal to SUCCESS and to FAIL. All successes give SUCCESS, all
     * failures give FAILED, and anything else gives PARTIAL_SUCCESS. An empty list has 0 successes
     * out of 0 and so gives SUCCESS. A null element counts in size() but in neither tally, so
     * [SUCCESS, null] gives PARTIAL_SUCCESS.
     */
    private OpenCardOrderInfoEnum.ActivityStatus getActivityStatus(List<CallbackRequestData.ActivityResult> activityResults) {
        long success = activityResults.stream().filter(Objects::nonNull)
                .filter(r -> r.getStatus() == ActivityRecordStatus.SUCCESS.getValue()).count();
        long fail = activityResults.stream().filter(Objects::nonNull)
                .filter(r -> r.getStatus() == ActivityRecordStatus.FAIL.getValue()).count();
        if (success == activityResults.size()) {
            return OpenCardOrderInfoEnum.ActivityStatus.SUCCESS;
        } else if (fail == activityResults.size()) {
            return OpenCardOrderInfoEnum.ActivityStatus.FAILED;
        }
        return OpenCardOrderInfoEnum.ActivityStatus.PARTIAL_SUCCESS;
    }
}
