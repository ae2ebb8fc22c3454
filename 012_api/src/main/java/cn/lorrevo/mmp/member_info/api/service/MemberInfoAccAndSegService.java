/*
 * Applies segment and account operations to a member card, for API requests and for
 * siebel-prefixed XML pushes. Each path gets its settings from the cache service and checks its
 * input. Some paths first run a side action: binding or unbinding an openid, or updating the VIP
 * segment. Most paths then build an AccAndSegOperate and pass it to
 * AccAndSegOperateService.dispose. The two API setters are transactional, and they report problems
 * either as error responses or as a thrown BaseException. The siebel methods catch every
 * exception, log it and always return success.
 */
package cn.lorrevo.mmp.member_info.api.service;

import cn.lorrevo.mmp.common.api.Response;
import cn.lorrevo.mmp.common.base.domain.data.ActivityAccSegRequestData;
import cn.lorrevo.mmp.common.base.domain.data.ActivityAccSegResponseData;
import cn.lorrevo.mmp.common.base.domain.data.XmlAccountData;
import cn.lorrevo.mmp.common.base.domain.data.XmlSegmentData;
import cn.lorrevo.mmp.common.base.domain.data.XmlVipSegmentData;
import cn.lorrevo.mmp.common.base.domain.data.XmlWechatBundleData;
import cn.lorrevo.mmp.common.base.domain.dto.AccAndSegOperate;
import cn.lorrevo.mmp.common.base.domain.entity.Account;
import cn.lorrevo.mmp.common.base.domain.entity.ConfigAccount;
import cn.lorrevo.mmp.common.base.domain.entity.ConfigSegment;
import cn.lorrevo.mmp.common.base.domain.entity.Segment;
import cn.lorrevo.mmp.common.base.enums.OperationType;
import cn.lorrevo.mmp.common.base.enums.SegAndAccEnum;
import cn.lorrevo.mmp.common.base.manager.CacheCoreService;
import cn.lorrevo.mmp.common.base.service.AccAndSegCoreService;
import cn.lorrevo.mmp.common.base.service.AccAndSegOperateService;
import cn.lorrevo.mmp.common.base.service.CardCoreService;
import cn.lorrevo.mmp.common.code_and_msg.CodeAndMsg;
import cn.lorrevo.mmp.common.exception.base.BaseException;
import cn.lorrevo.mmp.common.siebel.model.memberinfo.req.MemberAccountReq;
import cn.lorrevo.mmp.common.siebel.model.memberinfo.req.MemberSegmentReq;
import cn.lorrevo.mmp.common.util.DateUtils;
import cn.lorrevo.mmp.common.util.LogUtil;

import com.alibaba.fastjson.JSON;

import java.util.Date;

import lombok.AllArgsConstructor;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@AllArgsConstructor
public class MemberInfoAccAndSegService {

    private static final Logger logger = LoggerFactory.getLogger(MemberInfoAccAndSegService.class);

    /**
     * Every path that changes segments or accounts ends by handing its built AccAndSegOperate to
     * this service's dispose.
     */
    private final AccAndSegOperateService accAndSegOperateService;

    private final AccAndSegCoreService accAndSegCoreService;

    /**
     * Serves every config and entity lookup in this class: ConfigSegment by business type, Segment
     * by number, ConfigAccount by account id or campaign id, and Account by id.
     */
    private final CacheCoreService cacheCoreService;

    private final CardCoreService cardCoreService;

    private final MemberShipService memberShipService;

    /**
     * These four strings are compared with equals against the request's businessType in
     * memberOpSetSegment, so the match is case-sensitive. Any other value, such as "NewMember",
     * takes the strict path, where segmentName must equal the configured segment number.
     */
    private final String NEW_MEMBER = "newmember";

    private final String WECHAT_BUNDLE = "wechatbundle";

    private final String VIP_SEGMENT = "vipsegmentstr";

    private final String TICKET_POOL = "ticketpool";


    /**
     * rollbackFor = Exception.class rolls back on any exception, checked ones included. A
     * BaseException thrown after the openid bind or VIP update therefore undoes this transaction's
     * work, including whatever of those side actions joined it.
     */
    @Transactional(rollbackFor = Exception.class)
    public Response<String> memberOpSetSegment(MemberSegmentReq data) {
        String logId = LogUtil.getLogId();
        // memberNumber must be a decimal number; a non-numeric or null value throws
        // NumberFormatException here, before any lookup, and the exception reaches the caller.
        Long cardNo = Long.parseLong(data.getMemberNumber());
        String businessType = data.getBusinessType();
        // 查询
        ConfigSegment configSegment = cacheCoreService.findConfigSegmentByBusinessType(businessType);
        // Declared outside the if only so that the not-found branch can log which of the two
        // lookups came back empty.
        Segment segment = null;
        Integer segmentNo;
        // Assignments inside the condition chain three lookups: config by businessType, then its
        // segmentNo, then the Segment by that number. A null at any step short-circuits to the
        // error response in the else branch, without throwing.
        if (null != configSegment && null != (segmentNo = configSegment.getSegmentNo()) && (segment = cacheCoreService.findSegmentBySegmentNo(segmentNo)) != null) {
            // 入参
            String segmentName = data.getSegmentName();
            String segmentStartDateStr = data.getSegmentStartDate();
            String segmentEndDateStr = data.getSegmentEndDate();
            Date segmentStartDate = DateUtils.tryDateFormat(segmentStartDateStr, DateUtils.DateFormat.MMDDYYYY);
            Date segmentEndDate = DateUtils.tryDateFormat(segmentEndDateStr, DateUtils.DateFormat.MMDDYYYY);
            // 入参校验
            if (NEW_MEMBER.equals(businessType) || WECHAT_BUNDLE.equals(businessType) || TICKET_POOL.equals(businessType)) {
                // Any action other than the exact string "CREATE", null included, counts as a
                // removal and must carry an end date.
                if ("CREATE".equals(data.getAction())) {
                    if (segmentStartDate == null) {
                        logger.error("logId: {}, cardNo: {}, businessType: {},action:{}, wechatbundle 或者 newmember segment开始时间不能为空", logId, cardNo, businessType, data.getAction());
                        throw new BaseException(CodeAndMsg.MEMBER_INFO_OPERATION_PARAMS_WRONG);
                    }
                } else {
                    if (segmentEndDate == null) {
                        logger.error("logId: {}, cardNo: {}, businessType: {},action:{}, wechatbundle 或者 newmember segment结束时间不能为空", logId, cardNo, businessType, data.getAction());
                        throw new BaseException(CodeAndMsg.MEMBER_INFO_OPERATION_PARAMS_WRONG);
                    }
                    // 强制丢弃结束时间和更改segmentName
                    segmentEndDate = null;
                    // On removal for these types, dispose always receives a null end date and this
                    // fixed name, whatever the caller sent. The end date is required only as a
                    // presence check.
                    segmentName = "CAT_YAETSD";
                }
            } else {
                // Compares the string form of the number, so segmentNo 1205 accepts segmentName
                // "1205" but rejects "01205" or "1205 ". A null end date is rejected too.
                if (!(segmentNo + "").equals(segmentName) || segmentEndDate == null) {
                    logger.error("logId: {}, cardNo: {}, businessType: {}, action:{}, segmentNo: {}, segmentName: {}, 其他segment segmentName必须等于segmentNo并且结束时间不能为空", logId, cardNo, businessType, data.getAction(), segmentNo, segmentName);
                    throw new BaseException(CodeAndMsg.MEMBER_INFO_OPERATION_PARAMS_WRONG);
                }
            }
            //全局判断是否操作成功
            boolean flag = true;
            // ticketpool passes the same checks as newmember and wechatbundle but has no side
            // action, so flag stays true and it goes straight to dispose.
            if (NEW_MEMBER.equals(businessType) || WECHAT_BUNDLE.equals(businessType)) {
                // segmentName代表openid
                if ("CREATE".equals(data.getAction())) {
                    // On CREATE, segmentName still holds the caller's value, which is bound as the
                    // openid.
                    flag = memberShipService.bindOpenId(cardNo, segmentName);
                } else {
                    // unbindOpenId receives the openid the caller sent, not the fixed segment
                    // name set above.
                    flag = memberShipService.unbindOpenId(cardNo, data.getSegmentName());
                }
                // A false result is logged here and then becomes the EXECUTE_WRONG exception
                // below. On removal, the segmentName in this log is the fixed replacement, not the
                // openid that was sent.
                if (!flag) {
                    logger.error("logId: {}, cardNo: {}, businessType: {}, action:{}, segmentNo: {}, segmentName: {},new_member wechat_bundle segment额外操作(更新memberAppUser)失败", logId, cardNo, businessType, data.getAction(), segmentNo, segmentName);
                }
            } else if (VIP_SEGMENT.equals(businessType)) {
                // 打vip segment
                flag = cardCoreService.disposeVipSegment(cardNo, segmentEndDate) > 0;
                // disposeVipSegment gets the parsed end date, and the step counts as successful
                // only when it returns a positive count: 1 passes, 0 fails.
                if (!flag) {
                    logger.error("logId: {}, cardNo: {}, businessType: {}, action:{}, segmentNo: {}, segmentName: {}, 打vip segment额外操作(更新cardExtend)失败", logId, cardNo, businessType, data.getAction(), segmentNo, segmentName);
                }
            }
            // dispose's result is turned into the response body by string concatenation, so a null
            // result comes back as the text "null".
            if (flag) {
                // 构建accAndSegOperate
                AccAndSegOperate accAndSegOperate = AccAndSegOperate
                        .newBuilder(cardNo, OperationType.API_OP_SEGMENT, businessType)
                        .addInitSeg(segmentNo, segmentStartDate, segmentEndDate, segmentName, null, null, null, SegAndAccEnum.SegmentClass.MMP_NORMAL, configSegment)
                        .build();
                // 再分派
                return Response.success(accAndSegOperateService.dispose(accAndSegOperate) + "");
            } else {
                // Throwing here, rather than returning an error response as the not-found branch
                // does, makes the transaction roll back.
                throw new BaseException(CodeAndMsg.MEMBER_INFO_OPERATION_EXECUTE_WRONG);
            }
        } else {
            String code = CodeAndMsg.MEMBER_INFO_OPERATION_PARAMS_WRONG.getCode();
            String msg = CodeAndMsg.MEMBER_INFO_OPERATION_PARAMS_WRONG.getMsg();
            // The caller gets the generic params-wrong code with the business type appended to the
            // message, e.g. the base message followed by "[businessType(vipsegmentstr) not
            // found]".
            msg += "[businessType(" + businessType +") not found]";
            logger.error("logId: {}, cardNo: {}, businessType: {},  待打的segment不在segment:{}或者configSegment:{}中", logId, cardNo, businessType, JSON.toJSONString(segment), JSON.toJSONString(configSegment));
            return Response.error(code, msg, null);
        }
    }

    /**
     * Reads only memberNumber and memberAccount from the request; the added value and the campaign
     * dates all come from the cached ConfigAccount.
     */
    @Transactional(rollbackFor = Exception.class)
    public Response<String> memberOpSetAccount(MemberAccountReq data) {
        Long cardNo = Long.parseLong(data.getMemberNumber());
        // A non-numeric or null memberAccount throws NumberFormatException here, before any
        // lookup.
        Integer accountId = Integer.valueOf(data.getMemberAccount());
        logger.info("memberAccount["+accountId+"] , memberNumber["+cardNo+"] memberOpSetAccount enter...");
        // 从configAccount中赋值
        ConfigAccount configAccount = cacheCoreService.findConfigAccountByAccountId(accountId);
        Account account = null;
        // The Account is looked up only once a ConfigAccount exists. Both must be present, or the
        // caller gets an error response naming the account id.
        if (null != configAccount) {
            account = cacheCoreService.findAccountByAccountId(accountId);
        }
        if (configAccount == null || account == null) {
            String code = CodeAndMsg.MEMBER_INFO_OPERATION_PARAMS_WRONG.getCode();
            String msg = CodeAndMsg.MEMBER_INFO_OPERATION_PARAMS_WRONG.getMsg();
            msg += "[memberAccount(" + accountId +") not found]";
            return Response.error(code, msg, null);
        }
        Date beginDate = configAccount.getCampaignStartDate();
        Date endDate = configAccount.getCampaignEndDate();
        Integer accountAddValue = configAccount.getAccountValue();
        // Unlike memberOpSetSegment, the builder gets a null business type, and the ConfigAccount
        // is attached alongside the values copied from it.
        AccAndSegOperate accAndSegOperate = AccAndSegOperate
                .newBuilder(cardNo, OperationType.API_OP_ACCOUNT, null)
                .addInitAcc(accountId, accountAddValue, beginDate, endDate, -1, null, null, null, SegAndAccEnum.AccountClass.MMP_NORMAL, configAccount)
                .build();
        // 再分派
        accAndSegOperateService.dispose(accAndSegOperate);
        // dispose's result is discarded, so success is returned whenever dispose completes without
        // throwing.
        return Response.success(CodeAndMsg.MEMBER_INFO_OPERATION_SUCCESS, null);
    }

    /**
     * Serves only requests whose source is exactly "MC"; any other value, null included, throws
     * BaseException. The response then comes from getMcActivityAccSeg, with no other request field
     * used.
     */
    public Response<ActivityAccSegResponseData> getActivityAccSeg(ActivityAccSegRequestData data) {
        String source = data.getSource();
        if (!"MC".equals(source)) {
            throw new BaseException(CodeAndMsg.MEMBER_INFO_OPERATION_PARAMS_WRONG);
        }
        ActivityAccSegResponseData responseData = accAndSegCoreService.getMcActivityAccSeg();
        return Response.success(responseData);
    }


    public Response<Void> siebelSetSegment(XmlSegmentData xmlSegmentData) {
        try {
            String cardNumber = xmlSegmentData.getCardNumber();
            long cardNo = Long.parseLong(cardNumber);
            xmlSegmentData.getType();
            xmlSegmentData.getTypeName();
            String segmentName = xmlSegmentData.getSegmentName();
            String segmentStartDateStr = xmlSegmentData.getSegmentStartDate();
            Date segmentStartDate = DateUtils.dateFormatWithoutException(segmentStartDateStr, DateUtils.DateFormat.MMDDYYYY);
            String segmentEndDateStr = xmlSegmentData.getSegmentEndDate();
            Date segmentEndDate = DateUtils.dateFormatWithoutException(segmentEndDateStr, DateUtils.DateFormat.MMDDYYYY);
            String segmentValue = xmlSegmentData.getSegmentValue();
            // Here the segment number comes from segmentValue rather than from a ConfigSegment. A
            // non-numeric value throws NumberFormatException, which the generic catch logs.
            int segmentNo = Integer.parseInt(segmentValue);

            // Uses the shorter addInitSeg without a ConfigSegment, and unlike the API path it does
            // no date or name checks. Whatever the two date parses returned goes to the builder
            // unchecked.
            AccAndSegOperate build = AccAndSegOperate
                    .newBuilder(cardNo, OperationType.SIEBEL_OP_SEGMENT, null)
                    .markPilot1Flag()
                    .addInitSeg(segmentNo, segmentStartDate, segmentEndDate, segmentName, null, SegAndAccEnum.SegmentClass.MMP_NORMAL)
                    .build();
            accAndSegOperateService.dispose(build);
        } catch (BaseException e) {
            logger.error("cardNo {}, logId {}, siebel打Segment错误, data: {} , code: {}, message:{}", LogUtil.getRecordId(), LogUtil.getLogId(), JSON.toJSONString(xmlSegmentData), e.getCode(), e.getMessage());
        } catch (Exception e) {
            logger.error("cardNo {}, logId {}, siebel打Segment未知错误, data: {}, error {}", LogUtil.getRecordId(), LogUtil.getLogId(), JSON.toJSONString(xmlSegmentData), e.getMessage());
            e.printStackTrace();
        }
        return Response.success();
    }

    /**
     * Chooses the account by campaignId rather than by an id in the XML. The account id, value and
     * campaign dates all come from the matching ConfigAccount.
     */
    public Response<Void> siebelSetAccount(XmlAccountData xmlAccountData) {
        try {
            String cardNumber = xmlAccountData.getCardNumber();
            long cardNo = Long.parseLong(cardNumber);
            String campaignId = xmlAccountData.getCampaignId();
            xmlAccountData.getOfferId();
            xmlAccountData.getOfferNumber();
            xmlAccountData.getOfferType();
            xmlAccountData.getMmp();
            xmlAccountData.getEnrollment();
            // 根据campaignId从ConfigAccount中获取beginDate,endDate,accountValue
            ConfigAccount configAccount = cacheCoreService.findConfigAccountByCampaignId(campaignId);
            // A missing config throws CONFIG_ACCOUNT_WRONG, which the BaseException catch below
            // logs; the caller still receives success.
            if (configAccount == null) {
                throw new BaseException(CodeAndMsg.MEMBER_INFO_CONFIG_ACCOUNT_WRONG);
            }
            Integer accountId = configAccount.getAccountId();
            Integer accountValue = configAccount.getAccountValue();
            Date campaignStartDate = configAccount.getCampaignStartDate();
            Date campaignEndDate = configAccount.getCampaignEndDate();

            AccAndSegOperate build = AccAndSegOperate
                    .newBuilder(cardNo, OperationType.SIEBEL_OP_ACCOUNT, null)
                    .markPilot1Flag()
                    .addInitAcc(accountId, accountValue, campaignStartDate, campaignEndDate, -1, null, null, null, SegAndAccEnum.AccountClass.MMP_NORMAL, configAccount)
                    .build();
            accAndSegOperateService.dispose(build);
        } catch (BaseException e) {
            logger.error("cardNo {}, logId {}, siebel打Account错误, data: {} , code: {}, message:{}", LogUtil.getRecordId(), LogUtil.getLogId(), JSON.toJSONString(xmlAccountData), e.getCode(), e.getMessage());
        } catch (Exception e) {
            logger.error("cardNo {}, logId {}, siebel打Account未知错误, data: {}, error {}", LogUtil.getRecordId(), LogUtil.getLogId(), JSON.toJSONString(xmlAccountData), e.getMessage());
            e.printStackTrace();
        }
        return Response.success();
    }

    /**
     * Unlike memberOpSetSegment, which passes the segment end date, this passes the parsed last
     * tier change date. It also ignores the count that disposeVipSegment returns, so a zero result
     * goes unreported.
     */
    public Response<Void> siebelVipSegment(XmlVipSegmentData xmlVipSegmentData) {
        try {
            String memberNumber = xmlVipSegmentData.getMemberNumber();
            Long cardNo = Long.parseLong(memberNumber);
            String lastTierChgDate = xmlVipSegmentData.getLastTierChgDate();
            Date date = DateUtils.dateFormatWithoutException(lastTierChgDate, DateUtils.DateFormat.MMDDYYYY);
            cardCoreService.disposeVipSegment(cardNo, date);
        } catch (BaseException e) {
            logger.error("cardNo {}, logId {}, vipSegment绑定错误, data: {} , code: {}, message:{}", LogUtil.getRecordId(), LogUtil.getLogId(), JSON.toJSONString(xmlVipSegmentData), e.getCode(), e.getMessage());
        } catch (Exception e) {
            logger.error("cardNo {}, logId {}, vipSegment绑定未知错误, data: {}, error {}", LogUtil.getRecordId(), LogUtil.getLogId(), JSON.toJSONString(xmlVipSegmentData), e.getMessage());
            e.printStackTrace();
        }
        return Response.success();
    }

    /**
     * The tokenID is used as the openid. A false bind result is only logged, and success is still
     * returned.
     */
    public Response<Void> siebelWechatBind(XmlWechatBundleData xmlWechatBundleData) {
        try {
            long cardNo = Long.parseLong(xmlWechatBundleData.getMemberNumber());
            String openId = xmlWechatBundleData.getTokenID();
            boolean bindResult = memberShipService.bindOpenId(cardNo, openId);
            if (!bindResult) {
                logger.error("cardNo {}, logId {}, 微信绑定失败, data: {}", LogUtil.getRecordId(), LogUtil.getLogId(), JSON.toJSONString(xmlWechatBundleData));
            }
        } catch (BaseException e) {
            logger.error("cardNo {}, logId {}, 微信绑定错误, data: {} , code: {}, message:{}", LogUtil.getRecordId(), LogUtil.getLogId(), JSON.toJSONString(xmlWechatBundleData), e.getCode(), e.getMessage());
        } catch (Exception e) {
            logger.error("cardNo {}, logId {}, 微信绑定未知错误, data: {}, error {}", LogUtil.getRecordId(), LogUtil.getLogId(), JSON.toJSONString(xmlWechatBundleData), e.getMessage());
            e.printStackTrace();
        }
        return Response.success();
    }

    /**
     * Mirrors siebelWechatBind but calls unbindOpenId; a false result is logged and the response
     * is success either way.
     */
    public Response<Void> siebelWechatUnBind(XmlWechatBundleData xmlWechatBundleData) {
        try {
            long cardNo = Long.parseLong(xmlWechatBundleData.getMemberNumber());
            String openId = xmlWechatBundleData.getTokenID();
            boolean unbindResult = memberShipService.unbindOpenId(cardNo, openId);
            if (!unbindResult) {
                logger.error("cardNo {}, logId {}, 微信解绑失败, data: {}", LogUtil.getRecordId(), LogUtil.getLogId(), JSON.toJSONString(xmlWechatBundleData));
            }
        } catch (BaseException e) {
            logger.error("cardNo {}, logId {}, 微信解绑错误, data: {} , code: {}, message:{}", LogUtil.getRecordId(), LogUtil.getLogId(), JSON.toJSONString(xmlWechatBundleData), e.getCode(), e.getMessage());
        } catch (Exception e) {
            logger.error("cardNo {}, logId {}, 微信解绑未知错误, data: {}, error {}", LogUtil.getRecordId(), LogUtil.getLogId(), JSON.toJSONString(xmlWechatBundleData), e.getMessage());
            e.printStackTrace();
        }
        return Response.success();
    }
}
