/*
 * Receives segment, account, VIP segment and WeChat bind or unbind updates under /memberinfo and
 * hands each payload to MemberInfoAccAndSegService. The op paths take member-number requests, and
 * the siebel paths take Xml data objects keyed by card or member number. Most handlers follow the
 * same order: get a log id from an identifier in the payload, log the request, call the service,
 * then log the request again with the response and return the service's Response unchanged.
 * getActivityAccSeg is the exception: it gets no log id, and its first log line formats the
 * request with toString instead of JSON.
 */
package cn.lorrevo.mmp.member_info.api.controller;

import cn.lorrevo.mmp.common.api.Request;
import cn.lorrevo.mmp.common.api.Response;
import cn.lorrevo.mmp.common.base.domain.data.ActivityAccSegRequestData;
import cn.lorrevo.mmp.common.base.domain.data.ActivityAccSegResponseData;
import cn.lorrevo.mmp.common.base.domain.data.XmlAccountData;
import cn.lorrevo.mmp.common.base.domain.data.XmlSegmentData;
import cn.lorrevo.mmp.common.base.domain.data.XmlVipSegmentData;
import cn.lorrevo.mmp.common.base.domain.data.XmlWechatBundleData;
import cn.lorrevo.mmp.common.siebel.model.memberinfo.req.MemberAccountReq;
import cn.lorrevo.mmp.common.siebel.model.memberinfo.req.MemberSegmentReq;
import cn.lorrevo.mmp.common.util.LogUtil;
import cn.lorrevo.mmp.member_info.api.service.MemberInfoAccAndSegService;

import com.alibaba.fastjson.JSON;

import javax.validation.Valid;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("memberinfo")
public class MemberInfoAccAndSegController {

    /**
     * Shared by all handlers; the Chinese prefix in each message names the endpoint, so log lines
     * can be traced back to their route.
     */
    private static final Logger logger = LoggerFactory.getLogger(MemberInfoAccAndSegController.class);

    private final MemberInfoAccAndSegService memberInfoAccAndSegService;

    public MemberInfoAccAndSegController(MemberInfoAccAndSegService memberInfoAccAndSegService) {
        this.memberInfoAccAndSegService = memberInfoAccAndSegService;
    }

    /**
     * 会员segment接口
     */
    @PostMapping("/op/setSegment")
    public Response<String> memberOpSetSegment(@RequestBody @Valid Request<MemberSegmentReq> request) {
        // Appending "" turns the member number into a string, so a null number becomes the text
        // "null" rather than an error. If getData() is null, the call throws before the service
        // runs.
        String logId = LogUtil.setLogInfo(request.getData().getMemberNumber() + "");
        logger.info("会员segment接口logId:{}, req: {}", logId, JSON.toJSONString(request));
        // Only the inner data is passed on; the envelope's brand, channel and app ids never reach
        // the service from this endpoint.
        Response<String> response = memberInfoAccAndSegService.memberOpSetSegment(request.getData());
        // Serialises the request a second time, so the completion line holds the request and the
        // response together and can be read without the first line.
        logger.info("会员segment接口logId:{}, req: {}, resp: {}", logId, JSON.toJSONString(request), JSON.toJSONString(response));
        return response;
    }

    /**
     * 会员account接口
     */
    @PostMapping("/op/setAccount")
    public Response<String> memberOpSetAccount(@RequestBody @Valid Request<MemberAccountReq> request) {
        String logId = LogUtil.setLogInfo(request.getData().getMemberNumber() + "");
        logger.info("会员account接口logId:{}, req: {}", logId, JSON.toJSONString(request));
        Response<String> response = memberInfoAccAndSegService.memberOpSetAccount(request.getData());
        logger.info("会员account接口logId:{}, req: {}, resp: {}", logId, JSON.toJSONString(request), JSON.toJSONString(response));
        return response;
    }

    /**
     * MC查询Account和Segment
     */
    @PostMapping("/getActivityAccSeg")
    public Response<ActivityAccSegResponseData> getActivityAccSeg(@RequestBody @Valid Request<ActivityAccSegRequestData> request) {
        // Logs the request via toString, not fastjson, and sets no log id, unlike the other
        // handlers in this class.
        logger.info("MC查询Account和Segment req:{}", request);
        // Returns the service's ActivityAccSegResponseData wrapper as is; this controller does no
        // mapping of the result.
        Response<ActivityAccSegResponseData> response = memberInfoAccAndSegService.getActivityAccSeg(request.getData());
        logger.info("MC查询Account和Segment, req: {}, resp: {}", JSON.toJSONString(request), JSON.toJSONString(response));
        return response;
    }

    /**
     * siebel会员segment接口
     */
    @PostMapping("/siebel/setSegment")
    public Response<Void> siebelSetSegment(@RequestBody @Valid Request<XmlSegmentData> request) {
        // The account and segment siebel paths tag their logs by card number, whereas the op and
        // WeChat paths use member number.
        String logId = LogUtil.setLogInfo(request.getData().getCardNumber() + "");
        logger.info("siebel会员segment接口logId:{}, req: {}", logId, JSON.toJSONString(request));
        Response<Void> response = memberInfoAccAndSegService.siebelSetSegment(request.getData());
        logger.info("siebel会员segment接口logId:{}, req: {}, resp: {}", logId, JSON.toJSONString(request), JSON.toJSONString(response));
        return response;
    }

    /**
     * siebel会员account接口
     */
    @PostMapping("/siebel/setAccount")
    public Response<Void> siebelSetAccount(@RequestBody @Valid Request<XmlAccountData> request) {
        String logId = LogUtil.setLogInfo(request.getData().getCardNumber() + "");
        logger.info("siebel会员account接口logId:{}, req: {}", logId, JSON.toJSONString(request));
        Response<Void> response = memberInfoAccAndSegService.siebelSetAccount(request.getData());
        logger.info("siebel会员account接口logId:{}, req: {}, resp: {}", logId, JSON.toJSONString(request), JSON.toJSONString(response));
        return response;
    }

    /**
     * siebel会员vip segment接口
     */
    @PostMapping("/siebel/vipSegment")
    public Response<Void> siebelVipSegment(@RequestBody @Valid Request<XmlVipSegmentData> request) {
        // For example, a member number of 12345 becomes the string "12345", which is handed to
        // LogUtil to produce the id that tags both log lines.
        String logId = LogUtil.setLogInfo(request.getData().getMemberNumber() + "");
        logger.info("siebel会员vipSegment接口logId:{}, req: {}", logId, JSON.toJSONString(request));
        Response<Void> response = memberInfoAccAndSegService.siebelVipSegment(request.getData());
        logger.info("siebel会员vipSegment接口logId:{}, req: {}, resp: {}", logId, JSON.toJSONString(request), JSON.toJSONString(response));
        return response;
    }

    /**
     * siebel会员wechatBind接口
     */
    @PostMapping("/siebel/wechatBind")
    public Response<Void> siebelWechatBind(@RequestBody  Request<XmlWechatBundleData> request) {
        String logId = LogUtil.setLogInfo(request.getData().getMemberNumber() + "");
        logger.info("siebel会员wechatBind接口logId:{}, req: {}", logId, JSON.toJSONString(request));
        // The bind and unbind handlers take the same XmlWechatBundleData type and differ only in
        // which service method they call.
        Response<Void> response = memberInfoAccAndSegService.siebelWechatBind(request.getData());
        logger.info("siebel会员wechatBind接口logId:{}, req: {}, resp: {}", logId, JSON.toJSONString(request), JSON.toJSONString(response));
        return response;
    }

    /**
     * siebel会员wechatUnBind接口
     */
    @PostMapping("/siebel/wechatUnBind")
    public Response<Void> siebelWechatUnBind(@RequestBody Request<XmlWechatBundleData> request) {
        String logId = LogUtil.setLogInfo(request.getData().getMemberNumber() + "");
        logger.info("siebel会员wechatUnBind接口logId:{}, req: {}", logId, JSON.toJSONString(request));
        Response<Void> response = memberInfoAccAndSegService.siebelWechatUnBind(request.getData());
        logger.info("siebel会员wechatUnBind接口logId:{}, req: {}, resp: {}", logId, JSON.toJSONString(request), JSON.toJSONString(response));
        return response;
    }

}
