/*
 * Exposes HTTP endpoints under /testSiebel/ that pass member queries, card activation, member,
 * segment and account upserts, status changes, merges, point adjustments, transaction queries and
 * card printing to four injected Siebel connectors. Nearly every handler follows one pattern: call
 * a connector inside try/catch, log the outcome, then turn a null result into Response.error and a
 * verified result into Response.success. Several update handlers also turn a not-found error code
 * into UpdateMemberInfoException with MEMBER_CARD_NOT_FOUND. The connectors are the only shared
 * state; the constructor sets them and nothing reassigns them. Some endpoints chain two connector
 * calls in a fixed order: memberActive, segmemtUpsert and updPrintedCard.
 */
package cn.lorrevo.mmp.member_info.api.controller;

import cn.lorrevo.mmp.common.api.Response;
import cn.lorrevo.mmp.common.base.domain.entity.ConfigSegment;
import cn.lorrevo.mmp.common.code_and_msg.CodeAndMsg;
import cn.lorrevo.mmp.common.siebel.connector.SiebelCNConnector;
import cn.lorrevo.mmp.common.siebel.connector.SiebelCNMemberOPConnector;
import cn.lorrevo.mmp.common.siebel.connector.SiebelCNMemberQueryConnector;
import cn.lorrevo.mmp.common.siebel.connector.SiebelCNMsgConnector;
import cn.lorrevo.mmp.common.siebel.constant.SiebelServiceTypeConstants;
import cn.lorrevo.mmp.common.siebel.model.AccIdsAdjustAccountsReq;
import cn.lorrevo.mmp.common.siebel.model.AccIdsAdjustReq;
import cn.lorrevo.mmp.common.siebel.model.Account;
import cn.lorrevo.mmp.common.siebel.model.MemThxQueryReq;
import cn.lorrevo.mmp.common.siebel.model.MemThxQueryResp;
import cn.lorrevo.mmp.common.siebel.model.TransactionQueryResult;
import cn.lorrevo.mmp.common.siebel.model.memberinfo.model.MemberInformationAccount;
import cn.lorrevo.mmp.common.siebel.model.memberinfo.model.MemberInformationSegment;
import cn.lorrevo.mmp.common.siebel.model.memberinfo.req.MemberAccountReq;
import cn.lorrevo.mmp.common.siebel.model.memberinfo.req.MemberActivationReq;
import cn.lorrevo.mmp.common.siebel.model.memberinfo.req.MemberMergeReq;
import cn.lorrevo.mmp.common.siebel.model.memberinfo.req.MemberSegmentReq;
import cn.lorrevo.mmp.common.siebel.model.vo.request.SysMemberReq;
import cn.lorrevo.mmp.common.siebel.model.web.siebel.CardsQueryResult;
import cn.lorrevo.mmp.common.siebel.model.web.siebel.MemberQueryResult;
import cn.lorrevo.mmp.common.siebel.model.web.siebel.MemberServiceResult;
import cn.lorrevo.mmp.common.siebel.model.web.siebel.MemberUpsertResult;
import cn.lorrevo.mmp.common.siebel.model.web.siebel.POSInboundLoyaltyResult;
import cn.lorrevo.mmp.member_info.api.exception.UpdateMemberInfoException;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/testSiebel/")
public class TestSiebelController {

    private static final Logger logger = LoggerFactory.getLogger(TestSiebelController.class);

    /**
     * The four connectors are final and set only by the single constructor below, which lets
     * Spring inject them through that constructor.
     */
    private final SiebelCNMemberQueryConnector siebelCNMemberQueryConnector;
    private final SiebelCNConnector siebelCNConnector;
    private final SiebelCNMemberOPConnector siebelCNMemberOPConnector;
    private final SiebelCNMsgConnector siebelCNMsgConnector;

    /**
     * Any exception from the connector is logged and swallowed, so a failed lookup reaches the
     * caller as Response.error with a null body, not as an HTTP error.
     */
    @GetMapping("memberQuery")
    public Response<MemberQueryResult> memberQuery(@RequestParam("memberId") String memberId) {
        MemberQueryResult result = null;
        try {
            result = siebelCNMemberQueryConnector.siebelMemberQuery(memberId);
        }
        catch(Exception e) {
            logger.error("siebelMemberQuery error:{}", e);
        }
        finally {
            // The finally block logs the result even after an exception, so the log shows the null
            // result that led to the error response.
            logger.info("result: {}", JSON.toJSONString(result));
        }
        if(result == null) {
            return Response.error(result);
        }
        return Response.success(result);
    }

    @GetMapping("memberQueryByEmailMobile")
    public Response<CardsQueryResult> memberQueryByEmailMobile(@RequestParam("mobileNo") String mobileNo) {
        CardsQueryResult result = null;
        try {
            // Only the mobile number is sent, as the second of the three arguments; the first and
            // third are null.
            result = siebelCNMemberQueryConnector.siebelCards(null, mobileNo,null);
        }
        catch(Exception e) {
            logger.error("siebelMemberQueryByMobile error:{}", e);
        }
        finally {
            logger.info("result: {}", JSON.toJSONString(result));
        }
        if(result == null) {
            return Response.error(result);
        }
        return Response.success(result);
    }


    @GetMapping("memberPwd")
    public Response<MemberServiceResult> memberPwd(@RequestParam("memberId") String memberId) {
        MemberServiceResult result = null;
        try {
            result = siebelCNMemberQueryConnector.siebelMemberPwd(memberId);
        }
        catch (Exception e) {
            logger.error("siebelMemberPwd error:{}", e);
        }
        finally {
            logger.info("result: {}", JSON.toJSONString(result));
        }
        if(result == null) {
            return Response.error(result);
        }

        return Response.success(result);
    }


    @GetMapping("memberActive")
    public Response<MemberServiceResult> memberActive(@RequestParam("memberId") String memberId) {
        MemberServiceResult result = null;
        try{
            // The first call with MEMBER_REGISTERING runs only for its side effect, and its return
            // value is discarded. If it throws, the MEMBER_REGISTER call is skipped, result stays
            // null, and the endpoint returns an error.
            siebelCNMemberOPConnector.activeCardStatus(memberId, SiebelServiceTypeConstants.MEMBER_REGISTERING);
            // Only this second call's result decides between success and error.
            result = siebelCNMemberOPConnector.activeCardStatus(memberId, SiebelServiceTypeConstants.MEMBER_REGISTER);
            logger.info("memberId["+memberId+"] activeCardStatus : "+ JSONObject.toJSONString(result));
        } catch (Exception e) {
            logger.error("memberId["+memberId+"] activeCardStatus error: " ,e);
        }
        if(result == null) {
            return Response.error(result);
        }
        return Response.success(result);
    }

    @PostMapping("memberUpsert")
    public Response<MemberUpsertResult> memberUpsert(@RequestBody MemberActivationReq memberActivationReq) throws UpdateMemberInfoException {
        String memberId = memberActivationReq.getMemberNumber();
        MemberUpsertResult result = null;
        try {
            result = siebelCNMemberOPConnector.siebelMemberUpsert(memberActivationReq);
            logger.info("memberId["+memberId+"] memberUpsert : "+ JSONObject.toJSONString(result));
        } catch (Exception e) {
            logger.error("memberId["+memberId+"] memberUpsert error: " ,e);
        }
        if(result == null) {
            return Response.error(result);
        }
        // A verified result returns at once. An unverified one is checked for the not-found code
        // before the generic error is returned.
        if(result.isVerifiedSiebleResult()) {
            return Response.success(result);
        }
        if(siebelCNMemberOPConnector.notFoundErrorCode(result)) {
            logger.error("memberOpToInactiveStatus memberId["+memberId+"] notFoundErrorCode...");
            // A missing card is reported by throwing, not as an error Response. Any other
            // unverified result goes back to the caller as Response.error with Siebel's result
            // attached.
            throw new UpdateMemberInfoException(CodeAndMsg.MEMBER_CARD_NOT_FOUND);
        }
        return Response.error(result);
    }

    @PostMapping("segmemtUpsert")
    public Response<MemberServiceResult> segmemtUpsert(@RequestBody MemberSegmentReq memberSegmentReq) throws UpdateMemberInfoException {
        // Null dates become empty strings before the copy, so the segment object passed to the
        // connectors carries "" and never null for these two fields.
        if(null == memberSegmentReq.getSegmentEndDate()) {
            memberSegmentReq.setSegmentEndDate("");
        }
        if(null == memberSegmentReq.getSegmentStartDate()) {
            memberSegmentReq.setSegmentStartDate("");
        }
        MemberInformationSegment memberSegment = new MemberInformationSegment();
        // BeanUtils.copyProperties copies each property with a matching name and compatible type
        // from the request into the new segment object.
        BeanUtils.copyProperties(memberSegmentReq, memberSegment);
        String businessType = memberSegment.getBusinessType();
        String memberId = memberSegment.getMemberNumber();
        // The config segment is taken from the request and passed separately to every connector
        // call below.
        ConfigSegment configSegment = memberSegmentReq.getMemberConfigSegment();
        logger.info("memberOpSetSegment memberId["+memberId+"] , businessType["+businessType+"] enter...");
        boolean preSuccess = false;
        String vipsegmentstr  = "vipsegment";
        String newmemberstr  = "newmember";
        String wechatbundlestr  = "wechatbundle";
        try {
            // Only the business types newmember, wechatbundle and vipsegment trigger a pre-step.
            // Any other value, null included, sets preSuccess to true and goes straight to the
            // segment upsert.
            if(newmemberstr.equals(businessType) || wechatbundlestr.equals(businessType) || vipsegmentstr.equals(businessType)) {
                // Example: businessType "wechatbundle" with action "UPDATE" clears the start date
                // and renames the segment to CAT_YAETSD before unbinding. These changes stay on
                // memberSegment, so the later siebelSegmentUpsert call also sends the blank start
                // date and the new name.
                if((newmemberstr.equals(businessType) || wechatbundlestr.equals(businessType)) && "UPDATE".equals(memberSegment.getAction())) {
                    memberSegment.setSegmentStartDate("");
                    memberSegment.setSegmentName("CAT_YAETSD");
                    preSuccess = siebelCNMemberOPConnector.unbindMemberUpsert(memberId, memberSegment, configSegment);
                }else {
                    // This branch binds vipsegment requests, and newmember or wechatbundle
                    // requests whose action is anything other than "UPDATE".
                    preSuccess = siebelCNMemberOPConnector.bindMemberUpsert(memberId, memberSegment, configSegment);
                }
                if(vipsegmentstr.equals(businessType)) {
                    // A vipsegment request runs bindMemberUpsert and then vipplusMemberUpsert. The
                    // second result overwrites preSuccess, so the bind outcome appears only
                    // through side effects.
                    boolean vipplus = siebelCNMemberOPConnector.vipplusMemberUpsert(memberId, memberSegment);
                    logger.info("将member class ，LastTierChgDate带过siebel vipplus : "+vipplus);
                    preSuccess  = vipplus;
                }
            }else {
                preSuccess = true;
            }
        }catch (Exception e) {
            // Only an exception whose message is exactly "notfoundcard" stops the request. Other
            // exceptions are dropped, and the code continues to the segment upsert.
            if("notfoundcard".equals(e.getMessage())) {
                logger.error("memberOpSetSegment memberId["+memberId+"] notFoundErrorCode...");
                throw new UpdateMemberInfoException(CodeAndMsg.MEMBER_CARD_NOT_FOUND);
            }
        }finally {
            // preSuccess is only written to the log here. Nothing after this point reads it, so
            // the segment upsert runs whatever the pre-step returned.
            logger.info("memberOpSetSegment memberId["+memberId+"] , businessType["+businessType+"] preSuccess : "+preSuccess);
        }
        MemberServiceResult result = null;
        try{
            result = siebelCNMemberOPConnector.siebelSegmentUpsert(configSegment, memberSegment);
            // If the connector returns null, the isVerifiedSiebleResult call in this log line
            // throws a NullPointerException. The catch below handles it, result stays null, and
            // the method returns Response.error.
            logger.info("memberOpSetSegment memberId["+memberId+"] , businessType["+memberSegmentReq.getBusinessType()+"] preSuccess  after queryResult : "+ JSONObject.toJSONString(result)+" --- isVerifiedSiebleResult : "+result.isVerifiedSiebleResult());
        } catch (Exception e) {
            logger.error("memberId["+memberId+"] memberOpSetSegment error: " ,e);
        }
        if(result == null) {
            return Response.error(result);
        }
        // The outcome mapping matches memberUpsert: verified means success, a not-found code means
        // a thrown exception, and anything else returns an error carrying the result.
        if(result.isVerifiedSiebleResult()) {
            return Response.success(result);
        }
        if(siebelCNMemberOPConnector.notFoundErrorCode(result)) {
            logger.error("memberOpSetSegment memberId["+memberId+"] notFoundErrorCode...");
            throw new UpdateMemberInfoException(CodeAndMsg.MEMBER_CARD_NOT_FOUND);
        }
        return Response.error(result);
    }

    @PostMapping("accountUpsert")
    public Response<MemberServiceResult> accountUpsert(@RequestBody MemberAccountReq memberAccountReq) throws UpdateMemberInfoException {
        String memberId = memberAccountReq.getMemberNumber();
        MemberInformationAccount memberAccount = new MemberInformationAccount();
        // Fields copy by matching property name. The account config is read from the request and
        // passed to the connector alongside the copied object.
        BeanUtils.copyProperties(memberAccountReq, memberAccount);
        MemberServiceResult result = null;
        try{
            result = siebelCNMemberOPConnector.siebelAccountUpsert(memberAccountReq.getMemberConfigAccount(), memberAccount);
            // As in segmemtUpsert, a null result makes this log line throw. The catch handles it,
            // and the null check below then returns an error.
            logger.info("memberOpSetAccount memberId["+memberId+"] queryResult : "+ JSONObject.toJSONString(result)+" --- isVerifiedSiebleResult : "+result.isVerifiedSiebleResult());
        } catch (Exception e) {
            logger.error("memberId["+memberId+"] memberUpsert error: " ,e);
        }
        if(result == null) {
            return Response.error(result);
        }
        if(result.isVerifiedSiebleResult()) {
            return Response.success(result);
        }
        if(siebelCNMemberOPConnector.notFoundErrorCode(result)) {
            logger.error("memberOpSetAccount memberId["+memberId+"] notFoundErrorCode...");
            throw new UpdateMemberInfoException(CodeAndMsg.MEMBER_CARD_NOT_FOUND);
        }
        return Response.error(result);
    }


    @GetMapping("memberToInactive")
    public Response<MemberUpsertResult> memberToInactive(@RequestParam("memberId") String memberId) throws UpdateMemberInfoException {
        MemberUpsertResult result = null;
        try{
            // The request object carries only the member number. The connector receives no other
            // field from this endpoint.
            SysMemberReq sysMemberReq = new SysMemberReq();
            sysMemberReq.setMemberNumber(memberId);
            result = siebelCNMemberOPConnector.siebelToInactiveStatus(sysMemberReq);
            logger.info("memberId["+memberId+"] memberToInactiveStatus : "+ JSONObject.toJSONString(result));
        } catch (Exception e) {
            logger.error("memberId["+memberId+"] memberToInactiveStatus error: " ,e);
        }
        if(result == null) {
            return Response.error(result);
        }
        if(result.isVerifiedSiebleResult()) {
            return Response.success(result);
        }
        if(siebelCNMemberOPConnector.notFoundErrorCode(result)) {
            logger.error("memberToInactiveStatus memberId["+memberId+"] notFoundErrorCode...");
            throw new UpdateMemberInfoException(CodeAndMsg.MEMBER_CARD_NOT_FOUND);
        }
        return Response.error(result);
    }

    @GetMapping("memberToLost")
    public Response<MemberServiceResult> memberToLost(@RequestParam("memberId") String memberId) throws UpdateMemberInfoException {
        MemberServiceResult result = null;
        try{
            // This endpoint works like memberToInactive but calls siebelToLost. Only the member
            // number is set on the request.
            SysMemberReq sysMemberReq = new SysMemberReq();
            sysMemberReq.setMemberNumber(memberId);
            result = siebelCNMemberOPConnector.siebelToLost(sysMemberReq);
            logger.info("memberId["+memberId+"] memberToInactiveStatus : "+ JSONObject.toJSONString(result));
        } catch (Exception e) {
            logger.error("memberId["+memberId+"] memberToInactiveStatus error: " ,e);
        }
        if(result == null) {
            return Response.error(result);
        }
        if(result.isVerifiedSiebleResult()) {
            return Response.success(result);
        }
        if(siebelCNMemberOPConnector.notFoundErrorCode(result)) {
            logger.error("memberToInactiveStatus memberId["+memberId+"] notFoundErrorCode...");
            throw new UpdateMemberInfoException(CodeAndMsg.MEMBER_CARD_NOT_FOUND);
        }
        return Response.error(result);
    }


    /**
     * Unlike the other update endpoints, merge has no not-found branch. Any unverified or null
     * result comes back as Response.error.
     */
    @PostMapping("memberToMerge")
    public Response<MemberServiceResult> memberToMerge(@RequestBody MemberMergeReq req) {
        MemberServiceResult result = null;
        String srcMemberNumber = req.getSrcMemberNumber();
        String destMemberNumber = req.getDestMemberNumber();
        try{
            result = siebelCNMemberOPConnector.siebelToMerge(req);
            logger.info("memberOpToMerge srcMemberNumber["+srcMemberNumber+"] destMemberNumber["+destMemberNumber+"] queryResult : "+ JSONObject.toJSONString(result)+" --- isVerifiedSiebleResult : "+result.isVerifiedSiebleResult());
        } catch (Exception e) {
            logger.error("memberOpToMerge srcMemberNumber["+srcMemberNumber+"] destMemberNumber["+destMemberNumber+"] memberToInactiveStatus error: " ,e);
        }
        // The null check runs before isVerifiedSiebleResult, so a null result picks the error
        // branch instead of throwing.
        return result != null && result.isVerifiedSiebleResult() ? Response.success(result) : Response.error(result);
    }

    @PostMapping("accountValueAdjust")
    public Response<POSInboundLoyaltyResult> accountValueAdjust(@RequestBody AccIdsAdjustReq req) throws UpdateMemberInfoException {
        String memberNumber = req.getMemberId();
        String storeNo = req.getStoreNo();
        String posId = req.getPosId();
        String transId = req.getTransId();
        String orderNo = req.getOrderNo();
        String businessDateString = req.getBusinessDate();
        // The outgoing account list is built in request order, one entry per incoming account.
        List<Account> accounts = new ArrayList<>();
        POSInboundLoyaltyResult memberUpsertResult = null;
        // A null account list sends nothing to Siebel and returns an error with a null body. An
        // empty list skips the loop and still sends the transaction with no accounts.
        if(null != req.getAccounts()) {
            for(AccIdsAdjustAccountsReq acc : req.getAccounts()) {

                try {
                    Account bean = new Account();
                    // Each of accId, earnValue and rdmValue goes through Long.valueOf. If one
                    // value in one entry cannot be converted, the whole request fails with
                    // MEMBER_INFO_PARAMS_WRONG before any connector call.
                    bean.setAccId(Long.valueOf(acc.getAccId()));
                    bean.setEarnValue(Long.valueOf(acc.getEarnValue()));
                    bean.setRdmValue(Long.valueOf(acc.getRdmValue()));
                    accounts.add(bean);
                }catch(Exception e) {
                    logger.error("accounts add error:" ,e);
                    throw new UpdateMemberInfoException(CodeAndMsg.MEMBER_INFO_PARAMS_WRONG);
                }
            }
            // This call is not wrapped in try/catch, so a connector exception propagates out of
            // the handler.
            memberUpsertResult = siebelCNMsgConnector.siebelTransactionUpsertMsg(memberNumber, storeNo, posId, transId, businessDateString, accounts, orderNo);
            // Only the response code "00" counts as success. Any other code, or a null result,
            // returns an error with that result.
            if(null != memberUpsertResult && "00".equals(memberUpsertResult.getResponseCode())) {
                return Response.success(memberUpsertResult);
            }
            return Response.error(memberUpsertResult);
        }
        return Response.error(memberUpsertResult);
    }



    @PostMapping("memThxQuery")
    public Response<MemThxQueryResp> memThxQuery(@RequestBody MemThxQueryReq requestor) throws UpdateMemberInfoException {
        // Appending "" makes the member id a String. A null member id is sent as the text "null".
        // This call is not wrapped in try/catch.
        TransactionQueryResult result =
                siebelCNConnector.siebelTransactionQuery(requestor.getMemberId() + "", requestor.getThxStartDate(), requestor.getThxEndDate());
        MemThxQueryResp resp = buildMemThxQueryResp(result);
        // A blank member number in Siebel's reply is reported as a missing card, even when the
        // query itself returned without error.
        if(StringUtils.isBlank(resp.getMemberId())){
            throw new UpdateMemberInfoException(CodeAndMsg.MEMBER_CARD_NOT_FOUND);
        }
        return Response.success(resp);
    }

    @PostMapping("toPrintedStatus")
    public Response<MemberServiceResult> toPrintedStatus(@RequestBody String memberId) {
        SiebelServiceTypeConstants card_print = SiebelServiceTypeConstants.Card_Print;
        if(memberId == null) {
            throw new UpdateMemberInfoException(CodeAndMsg.MEMBER_INFO_PARAMS_WRONG);
        }
        MemberServiceResult result = null;
        try{
            // Card_Print is the service type sent. Connector exceptions are logged, leave result
            // null, and produce an error response.
            result = siebelCNConnector.siebelMemberService(memberId, card_print);
            logger.info("memberId["+memberId+"], card_print["+card_print+"] siebelMemberService : "+ JSONObject.toJSONString(result));
        } catch (Exception e) {
            logger.error("memberId["+memberId+"], card_print["+card_print+"] siebelMemberService error: " ,e);
        }
        return result != null && result.isVerifiedSiebleResult() ? Response.success(result) : Response.error(result);
    }

    @PostMapping("updPrintedCard")
    public Response<MemberServiceResult> updPrintedCard(@RequestBody String memberId) {
        // The first step is the same Card_Print service call as toPrintedStatus. The endpoint then
        // adds a second step, the posInboundLoyalty call.
        SiebelServiceTypeConstants card_print = SiebelServiceTypeConstants.Card_Print;
        if(memberId == null) {
            throw new UpdateMemberInfoException(CodeAndMsg.MEMBER_INFO_PARAMS_WRONG);
        }
        MemberServiceResult result = null;
        try{
            result = siebelCNConnector.siebelMemberService(memberId, card_print);
            logger.info("memberId["+memberId+"], card_print["+card_print+"] siebelMemberService : "+ JSONObject.toJSONString(result));
        } catch (Exception e) {
            logger.error("memberId["+memberId+"], card_print["+card_print+"] siebelMemberService error: " ,e);
        }
        // Only a non-null, unverified result stops here. A null result from a swallowed exception
        // falls through to the loyalty call.
        if(null != result) {
            if(false == result.isVerifiedSiebleResult()) {
                return Response.error(result);
            }
        }
        // This call runs only after the print step succeeded or produced no result. It is not
        // wrapped in try/catch.
        POSInboundLoyaltyResult posInboundLoyaltyResult = siebelCNConnector.posInboundLoyalty(memberId);
        // Success depends only on the loyalty response code. The body returned is still the
        // print-step result, which can be null.
        if(posInboundLoyaltyResult != null && posInboundLoyaltyResult.isSuccessResponseCode()) {
            return  Response.success(result);
        }
        return Response.error(result);
    }


    /**
     * Copies Siebel's transaction query fields onto the response under different names:
     * memberNumber to memberId, sales to sale, memberPoints to point, and earnPoints to earnPoint.
     * The memberId set here is what memThxQuery checks for blankness.
     */
    private MemThxQueryResp buildMemThxQueryResp(TransactionQueryResult queryResult) {
        MemThxQueryResp result = new MemThxQueryResp();
        result.setMemberId(queryResult.getMemberNumber());
        result.setContactLastName(queryResult.getLastName());
        result.setContactFirstName(queryResult.getFirstName());
        result.setPersonalTitle(queryResult.getPersonalTitle());
        result.setBirthday(queryResult.getBirthday());
        result.setMobilePhone(queryResult.getMobilePhone());
        result.setSale(queryResult.getSales());
        result.setPoint(queryResult.getMemberPoints());
        result.setEarnPoint(queryResult.getEarnPoints());
        return result;
    }

    /**
     * Spring uses this single constructor to inject the four connectors, so they are present
     * before any request is handled.
     */
    public TestSiebelController(SiebelCNMemberQueryConnector siebelCNMemberQueryConnector,
                                SiebelCNConnector siebelCNConnector,
                                SiebelCNMemberOPConnector siebelCNMemberOPConnector,
                                SiebelCNMsgConnector siebelCNMsgConnector
                                ) {
        this.siebelCNMemberQueryConnector = siebelCNMemberQueryConnector;
        this.siebelCNConnector = siebelCNConnector;
        this.siebelCNMemberOPConnector = siebelCNMemberOPConnector;
        this.siebelCNMsgConnector = siebelCNMsgConnector;
    }
}
