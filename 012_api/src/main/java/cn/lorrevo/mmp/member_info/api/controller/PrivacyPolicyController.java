/*
 * Spring REST endpoints under /memberinfo/privacy/ that check and record a member's privacy-policy
 * authorization and fetch policy details, each returning its result wrapped by Response.success.
 * The check and authorize endpoints build the same PolicyAuthorizeDTO from the request envelope
 * plus its data, then hand it to PrivacyPolicyService.
 */
package cn.lorrevo.mmp.member_info.api.controller;

import cn.lorrevo.mmp.common.api.Request;
import cn.lorrevo.mmp.common.api.Response;
import cn.lorrevo.mmp.common.base.domain.data.CheckAuthorizeRequestData;
import cn.lorrevo.mmp.common.base.domain.data.CheckAuthorizeResponseData;
import cn.lorrevo.mmp.common.base.domain.data.GetPrivacyInfoRequestData;
import cn.lorrevo.mmp.common.base.domain.data.GetPrivacyInfoResponseData;
import cn.lorrevo.mmp.common.base.domain.dto.PolicyAuthorizeDTO;
import cn.lorrevo.mmp.member_info.api.service.PrivacyPolicyService;

import javax.validation.Valid;

import org.springframework.beans.BeanUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 隐私授权 controller
 */

@RestController
@RequestMapping("/memberinfo/privacy/")
public class PrivacyPolicyController {

    /**
     * Supplied once through the constructor, so Spring injects it.
     */
    private final PrivacyPolicyService privacyPolicyService;

    @PostMapping("checkAuthorize")
    public Response<CheckAuthorizeResponseData> checkAuthorize(@RequestBody @Valid Request<CheckAuthorizeRequestData> request) {
        CheckAuthorizeRequestData requestData = request.getData();
        // Brand, channel and app id come from the envelope; the app id is stored as channelAppId.
        PolicyAuthorizeDTO policyAuthorizeDTO = PolicyAuthorizeDTO.builder()
                .brandId(request.getBrandId())
                .channelId(request.getChannelId())
                .channelAppId(request.getAppId())
                .build();
        // Runs after the builder, so any same-named property in the request data, null included,
        // overwrites the envelope value.
        BeanUtils.copyProperties(requestData, policyAuthorizeDTO);

        CheckAuthorizeResponseData checkAuthorizeResponseData = privacyPolicyService.checkAuthorize(policyAuthorizeDTO);
        return Response.success(checkAuthorizeResponseData);
    }

    /**
     * Takes the same request data as checkAuthorize.
     */
    @PostMapping("authorize")
    public Response<Boolean> authorize(@RequestBody @Valid Request<CheckAuthorizeRequestData> request) {
        CheckAuthorizeRequestData requestData = request.getData();

        PolicyAuthorizeDTO policyAuthorizeDTO = PolicyAuthorizeDTO.builder()
                .brandId(request.getBrandId())
                .channelId(request.getChannelId())
                .channelAppId(request.getAppId())
                .build();
        BeanUtils.copyProperties(requestData, policyAuthorizeDTO);

        privacyPolicyService.authorize(policyAuthorizeDTO);

        // Always answers true once the service call returns; a failure reaches the caller only as
        // an exception.
        return Response.success(Boolean.TRUE);
    }

    @PostMapping("getPrivacyInfo")
    public Response<GetPrivacyInfoResponseData> getPrivacyInfo(@RequestBody @Valid Request<GetPrivacyInfoRequestData> request) {
        // The id is converted to Integer before the lookup; if it arrives as a non-numeric string,
        // Integer.valueOf throws NumberFormatException.
        Integer privacyId = Integer.valueOf(request.getData().getPrivacyId());
        GetPrivacyInfoResponseData privacyInfo = privacyPolicyService.getPrivacyInfo(privacyId);
        return Response.success(privacyInfo);
    }

    /**
     * Constructor injection keeps the service field final.
     */
    public PrivacyPolicyController(PrivacyPolicyService privacyPolicyService) {
        this.privacyPolicyService = privacyPolicyService;
    }
}
