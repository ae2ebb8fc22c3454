/*
 * Handles member-card requests under /membercard: opening a card and querying a card's status.
 * openCard builds an OpenCardAndActiveCardDTO from the request data plus the brand and channel
 * identifiers carried on the outer RequestVO envelope. It hands the DTO to
 * MemberCardService.openCard, then copies the returned MemberCard into the response data by
 * matching property names. queryStatus forwards only the member card number and returns the
 * service's result unchanged.
 */
package cn.lorrevo.mmp.brand.api.controller;

import cn.lorrevo.mmp.brand.api.configuration.annotation.EncryptSafeFieldsVerify;
import cn.lorrevo.mmp.brand.api.constant.ResponseCode;
import cn.lorrevo.mmp.brand.api.domain.data.MemberCardOpenCardRequestData;
import cn.lorrevo.mmp.brand.api.domain.data.MemberCardOpenCardResponseData;
import cn.lorrevo.mmp.brand.api.domain.data.MemberCardQueryStatusRequestData;
import cn.lorrevo.mmp.brand.api.domain.data.MemberCardQueryStatusResponseData;
import cn.lorrevo.mmp.brand.api.domain.dto.OpenCardAndActiveCardDTO;
import cn.lorrevo.mmp.brand.api.domain.entity.MemberCard;
import cn.lorrevo.mmp.brand.api.service.MemberCardService;
import cn.lorrevo.mmp.brand.common.domain.vo.RequestVO;

import com.pcgroup.framework.api.entity.Response;

import javax.validation.Valid;

import lombok.RequiredArgsConstructor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/membercard")
@RequiredArgsConstructor
public class MemberCardController {

    private static final Logger logger = LoggerFactory.getLogger(MemberCardController.class);

    private final MemberCardService memberCardService;

    @PostMapping("/openCard")
    // 验证手机号等敏感字段加密
    @EncryptSafeFieldsVerify(fields = "$.data.mobileNo")
    public Response<MemberCardOpenCardResponseData> openCard(@RequestBody @Valid RequestVO<MemberCardOpenCardRequestData> request) throws Exception {
        MemberCardOpenCardRequestData openCardRequestData = request.getData();

        OpenCardAndActiveCardDTO openCardAndActiveCardDto = new OpenCardAndActiveCardDTO();

        // 开卡请求入参
        BeanUtils.copyProperties(openCardRequestData, openCardAndActiveCardDto);
        // The card id is converted with Long.valueOf and assigned after the bulk copy, so this
        // value overrides whatever copyProperties left in that field.
        openCardAndActiveCardDto.setCardId(Long.valueOf(openCardRequestData.getCardId()));

        // 开卡请求 公共
        openCardAndActiveCardDto.setBrandId(request.getBrandId());
        // Brand and channel context comes from the envelope rather than from the data payload, so
        // these identifiers are set one by one after the copy.
        openCardAndActiveCardDto.setBrandCode(request.getBrandCode());
        openCardAndActiveCardDto.setChannelId(request.getChannelId());
        openCardAndActiveCardDto.setChannelCode(request.getChannelCode());
        openCardAndActiveCardDto.setChannelAppId(request.getChannelAppId());
        openCardAndActiveCardDto.setChannelAppCode(request.getChannelAppCode());

        // 开卡
        MemberCard memberCard = memberCardService.openCard(openCardAndActiveCardDto);

        // 开卡响应结果
        MemberCardOpenCardResponseData responseData = new MemberCardOpenCardResponseData();
        // Spring's copyProperties only transfers properties whose names match and whose types are
        // assignable. Response fields that MemberCard does not provide keep their defaults.
        BeanUtils.copyProperties(memberCard, responseData);

        // Unlike queryStatus, this answer states the PUBLIC_SUCCESS code and message explicitly
        // alongside the data.
        return Response.success(ResponseCode.PUBLIC_SUCCESS.getCode(), ResponseCode.PUBLIC_SUCCESS.getMessage(),responseData);
    }

    @PostMapping("/queryStatus/query")
    public Response<MemberCardQueryStatusResponseData> queryStatus(@Valid @RequestBody RequestVO<MemberCardQueryStatusRequestData> request) throws Exception {
        MemberCardQueryStatusRequestData memberCardQueryStatusRequestData = request.getData();

        MemberCardQueryStatusResponseData memberCardQueryStatusResponseData = memberCardService.queryStatus(memberCardQueryStatusRequestData.getMemberCardNo());

        return Response.success(memberCardQueryStatusResponseData);
    }

}
