/*
 * Handles POST /memberinfo/memThxQuery by tagging logs with the member id, logging the request,
 * and passing the query payload together with the envelope's brand, channel and app ids to
 * MemberInfoTransactionService. It then logs the request and response together and returns the
 * service's Response as is.
 */
package cn.lorrevo.mmp.member_info.api.controller;

import cn.lorrevo.mmp.common.api.Request;
import cn.lorrevo.mmp.common.api.Response;
import cn.lorrevo.mmp.common.siebel.model.MemThxQueryReq;
import cn.lorrevo.mmp.common.siebel.model.MemThxQueryResp;
import cn.lorrevo.mmp.common.util.LogUtil;
import cn.lorrevo.mmp.member_info.api.service.MemberInfoTransactionService;

import com.alibaba.fastjson.JSON;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/memberinfo")
public class MemberInfoMemThxController {

    private static final Logger logger = LoggerFactory.getLogger(MemberInfoMemThxController.class);

    private final MemberInfoTransactionService memberInfoTransactionService;

    public MemberInfoMemThxController(
            MemberInfoTransactionService memberInfoTransactionService) {
        this.memberInfoTransactionService = memberInfoTransactionService;
    }

    /**
     * 会员交易查询
     */
    @PostMapping(value = "/memThxQuery")
    public Response<MemThxQueryResp> memThxQuery(@RequestBody Request<MemThxQueryReq> request) {
        // The member id is passed to LogUtil directly, with no string conversion; a null getData()
        // throws here, before anything is logged.
        String logId = LogUtil.setLogInfo(request.getData().getMemberId());
        logger.info("会员交易查询 logId:{}, req: {}", logId, JSON.toJSONString(request));
        // Unlike the card controllers, the envelope ids go to the service as separate arguments
        // rather than being packed into a DTO.
        Response<MemThxQueryResp> response = memberInfoTransactionService
                .memThxQuery(request.getData(), request.getBrandId(), request.getChannelId(),
                        request.getAppId());
        logger.info("会员交易查询 logId:{}, req: {}, resp: {}", logId, JSON.toJSONString(request),
                JSON.toJSONString(response));
        return response;
    }
}
