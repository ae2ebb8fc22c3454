/*
 * Accepts open-card, query and coupon-distribution requests under /membercard. Each handler
 * records the envelope's brand, channel and app ids through AppInfoUtils, then hands the request
 * to its service. The two write endpoints first use a builder to convert request data fields into
 * numeric and date DTO fields. They then copy the remaining same-named properties with Spring
 * BeanUtils before calling the service. Failures surface as exceptions from the conversions or
 * services; on return, each endpoint wraps its result in Response.success.
 */
package cn.lorrevo.mmp.membercard.api.controller;

import cn.lorrevo.mmp.common.api.Request;
import cn.lorrevo.mmp.common.api.Response;
import cn.lorrevo.mmp.common.base.domain.data.CouponRequestData;
import cn.lorrevo.mmp.common.base.domain.data.OpenCardRequestData;
import cn.lorrevo.mmp.common.base.domain.data.QueryRequestData;
import cn.lorrevo.mmp.common.base.domain.data.QueryResponseData;
import cn.lorrevo.mmp.common.base.domain.dto.CouponRequestDTO;
import cn.lorrevo.mmp.common.base.domain.dto.OpenCardDTO;
import cn.lorrevo.mmp.common.code_and_msg.CodeAndMsg;
import cn.lorrevo.mmp.common.encrypt.EncryptFields;
import cn.lorrevo.mmp.common.util.AppInfoUtils;
import cn.lorrevo.mmp.common.util.DateUtils;
import cn.lorrevo.mmp.membercard.api.service.CouponService;
import cn.lorrevo.mmp.membercard.api.service.OpenCardService;
import cn.lorrevo.mmp.membercard.api.service.QueryService;

import com.alibaba.fastjson.JSON;

import javax.validation.Valid;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 电子会员卡开卡
 */
@RestController
@RequestMapping("/membercard")
public class OpenCardController {
    private static final Logger logger = LoggerFactory.getLogger(OpenCardController.class);

    private final OpenCardService openCardService;
    private final QueryService queryService;
    private final CouponService couponService;

    @EncryptFields(encryptFields = "$.data.mobileNo")
    @PostMapping("/openCard")
    public Response<Void> openCard(@RequestBody @Valid Request<OpenCardRequestData> request) throws Exception {
        logger.info("OpenCard params: {}", JSON.toJSONString(request));
        // Stored before the conversions and the service call, so it is already set even if a
        // conversion below throws.
        AppInfoUtils.setAppInfo(request.getBrandId(), request.getChannelId(), request.getAppId());
        OpenCardRequestData requestData = request.getData();
        // cardId and payTime are parsed with Integer.valueOf and Long.valueOf, so a non-numeric
        // value throws NumberFormatException. A null payTime or birthday stays null; a payTime of
        // "12345" becomes the long 12345.
        OpenCardDTO openCardDTO = OpenCardDTO.builder()
                .brandId(request.getBrandId())
                .channelId(request.getChannelId())
                .channelAppId(request.getAppId())
                .cardId(Integer.valueOf(requestData.getCardId()))
                .payTime(requestData.getPayTime() == null ? null : Long.valueOf(requestData.getPayTime()))
                .birthday(requestData.getBirthday() == null ? null : DateUtils.dateFormat(requestData.getBirthday(), DateUtils.DateFormat.YYYYMMDD_OBLIQUE))
                .build();
        // Spring's copyProperties writes every same-named property whose source type is assignable
        // to the target type over what the builder set, nulls included. The fields converted above
        // survive only where the types differ.
        BeanUtils.copyProperties(request.getData(), openCardDTO);
        openCardService.openCard(openCardDTO);
        return Response.success(CodeAndMsg.OPEN_CARD_SUCCESS);
    }

    @PostMapping("/query")
    public Response<QueryResponseData> query(@Valid @RequestBody Request<QueryRequestData> request) throws Exception {
        AppInfoUtils.setAppInfo(request.getBrandId(), request.getChannelId(), request.getAppId());
        // Passes memberId and outTradeNo straight through; this endpoint does no logging of its
        // own.
        return Response.success(queryService.query(request.getData().getMemberId(), request.getData().getOutTradeNo()));
    }


    @EncryptFields(encryptFields = "$.data.mobileNo")
    @PostMapping("/distribution")
    public Response<Void> coupon(@Valid @RequestBody Request<CouponRequestData> request) throws Exception {
        CouponRequestData requestData = request.getData();
        AppInfoUtils.setAppInfo(request.getBrandId(), request.getChannelId(), request.getAppId());
        // memberId becomes the DTO's cardNo via Long.valueOf, and equityId goes through
        // Integer.valueOf. Either being non-numeric throws NumberFormatException before the
        // service is reached.
        CouponRequestDTO couponRequestDTO = CouponRequestDTO.builder()
                .brandId(request.getBrandId())
                .channelId(request.getChannelId())
                .channelAppId(request.getAppId())
                .cardNo(Long.valueOf(requestData.getMemberId()))
                .payTime(requestData.getPayTime() == null ? null : Long.valueOf(requestData.getPayTime()))
                .equityId(Integer.valueOf(requestData.getEquityId()))
                .build();
        // The same copy rule as in openCard applies, after the builder values are set.
        BeanUtils.copyProperties(request.getData(), couponRequestDTO);
        couponService.coupon(couponRequestDTO);
        // Success carries no payload and, unlike openCard, no specific code and message.
        return Response.success();
    }


    public OpenCardController(OpenCardService openCardService, QueryService queryService, CouponService couponService) {
        this.openCardService = openCardService;
        this.queryService = queryService;
        this.couponService = couponService;
    }
}
