/*
 * REST endpoints that look up member cards, either by a bind type and query id or by a member id
 * from a point-of-sale request. The realtime and default queries wrap the single card returned by
 * the service in a one-element JSON array, and return a no-card success code when the service
 * returns null. The POS query passes the service result through unchanged.
 */
package cn.lorrevo.mmp.member_info.api.controller;

import cn.lorrevo.mmp.common.api.Request;
import cn.lorrevo.mmp.common.api.Response;
import cn.lorrevo.mmp.common.base.domain.data.CardPosQueryRequestData;
import cn.lorrevo.mmp.common.base.domain.data.CardQueryRequestData;
import cn.lorrevo.mmp.common.base.domain.vo.CardFullVO;
import cn.lorrevo.mmp.common.base.domain.vo.PosQueryVO;
import cn.lorrevo.mmp.common.code_and_msg.CodeAndMsg;
import cn.lorrevo.mmp.common.encrypt.EncryptFields;
import cn.lorrevo.mmp.member_info.api.service.MemberInfoQueryService;

import com.alibaba.fastjson.JSONArray;

import javax.validation.Valid;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 查询接口
 *
 */
@RestController
@RequestMapping("/memberinfo")
public class MemberInfoQueryController {
    /**
     * The shared query service used by all three endpoints.
     */
    private final MemberInfoQueryService memberInfoQueryService;

    /**
     * 会员实时查询接口.
     *
     * @param request 请求参数
     * @return 查询到的会员卡列表，无卡时返回无卡提示
     */
    @EncryptFields(encryptFields = "$.data?(@.bindType == 'mobileNo').queryId",decryptFields = {"$.data.mobileNo", "$.data.email"})
    @RequestMapping("query/realtime")
    public Response queryRealTime(@RequestBody @Valid Request<CardQueryRequestData> request) {
        CardQueryRequestData data = request.getData();
        CardFullVO cardFullVO = this.memberInfoQueryService.queryRealTime(data.getBindType(), data.getQueryId());
        // A null card is not an error. It becomes a success response carrying MEMBER_INFO_NO_CARD
        // instead of data.
        if (cardFullVO != null) {
            // The card is returned as a list of length one, even though the service yields at most
            // one card.
            JSONArray dataArray = new JSONArray();
            dataArray.add(cardFullVO);
            return Response.success(dataArray);
        } else {
            return Response.success(CodeAndMsg.MEMBER_INFO_NO_CARD);
        }
    }

    /**
     * 会员默认查询接口.
     *
     * @param request 请求参数
     * @return 查询到的会员卡列表，无卡时返回无卡提示
     */
    @EncryptFields(encryptFields = "$.data?(@.bindType == 'mobileNo').queryId", decryptFields = {"$.data.mobileNo", "$.data.email"})
    @RequestMapping("query/default")
    public Response queryDefault(@RequestBody @Valid Request<CardQueryRequestData> request) {
        CardQueryRequestData data = request.getData();
        // Same shape as the realtime query, but it calls queryDefault.
        CardFullVO cardFullVO = this.memberInfoQueryService.queryDefault(data.getBindType(), data.getQueryId());
        if (cardFullVO != null) {
            JSONArray dataArray = new JSONArray();
            dataArray.add(cardFullVO);
            return Response.success(dataArray);
        } else {
            return Response.success(CodeAndMsg.MEMBER_INFO_NO_CARD);
        }
    }


    @PostMapping("posQueryCard")
    public Response<PosQueryVO> posQueryCard(@RequestBody @Valid Request<CardPosQueryRequestData> request) {
        CardPosQueryRequestData data = request.getData();
        // Only memberId is passed on, and the PosQueryVO result is returned as is, including null.
        return Response.success(memberInfoQueryService.posQuery(data.getMemberId()));
    }

    /**
     * Spring injects the service through this only constructor.
     */
    public MemberInfoQueryController(MemberInfoQueryService memberInfoQueryService) {
        this.memberInfoQueryService = memberInfoQueryService;
    }

}
