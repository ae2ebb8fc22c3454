/*
 * REST endpoints for member password login and password lookup. Each one builds a DTO from the
 * request's brand, channel and app ids plus the request data and passes it to the password
 * service. Login returns the full card view and lookup returns the password response data.
 * @EncryptFields names the data paths handled for each endpoint.
 */
package cn.lorrevo.mmp.member_info.api.controller;

import cn.lorrevo.mmp.common.api.Request;
import cn.lorrevo.mmp.common.api.Response;
import cn.lorrevo.mmp.common.base.domain.data.PwdGetRequestData;
import cn.lorrevo.mmp.common.base.domain.data.PwdGetResponseData;
import cn.lorrevo.mmp.common.base.domain.data.PwdLoginRequestData;
import cn.lorrevo.mmp.common.base.domain.dto.PwdGetDTO;
import cn.lorrevo.mmp.common.base.domain.dto.PwdLoginDTO;
import cn.lorrevo.mmp.common.base.domain.vo.CardFullVO;
import cn.lorrevo.mmp.common.encrypt.EncryptFields;
import cn.lorrevo.mmp.member_info.api.exception.PwdException;
import cn.lorrevo.mmp.member_info.api.service.PwdService;

import javax.validation.Valid;

import org.springframework.beans.BeanUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 密码
 *
 */
@RestController
@RequestMapping("/memberinfo/pwd")
public class MemberInfoPwdController {
    /**
     * The shared service for both endpoints, injected through the constructor.
     */
    private final PwdService pwdService;


    /**
     * The annotation lists the password path under encryptFields and the mobileNo and email paths
     * under decryptFields.
     */
    @EncryptFields(encryptFields = "$.data.password", decryptFields = {"$.data.mobileNo", "$.data.email"})
    @PostMapping("/login")
    public Response<CardFullVO> login(@RequestBody @Valid Request<PwdLoginRequestData> request) throws PwdException {
        PwdLoginRequestData data = request.getData();
        // The builder sets only the routing ids. The login credentials are added by the property
        // copy.
        PwdLoginDTO pwdLoginDTO = PwdLoginDTO.builder().brandId(request.getBrandId())
                .channelId(request.getChannelId())
                .channelAppId(request.getAppId()).build();
        BeanUtils.copyProperties(data, pwdLoginDTO);
        // A PwdException from the service propagates, so a failed login produces no success
        // response.
        CardFullVO cardFullVO = pwdService.pwdLogin(pwdLoginDTO);
        return Response.success(cardFullVO);
    }


    @EncryptFields(decryptFields = "$.data.password")
    @PostMapping("/get")
    public Response<PwdGetResponseData> get(@RequestBody @Valid Request<PwdGetRequestData> request) throws PwdException {
        PwdGetRequestData data = request.getData();
        // Unlike login, this handler copies only memberNumber from the data instead of copying
        // every property, so other data fields never reach the service.
        PwdGetDTO pwdGetDTO = PwdGetDTO.builder().brandId(request.getBrandId())
                .channelId(request.getChannelId())
                .channelAppId(request.getAppId())
                .memberNumber(data.getMemberNumber())
                .build();
        PwdGetResponseData pwdGetResponseData = pwdService.pwdGet(pwdGetDTO);
        return Response.success(pwdGetResponseData);
    }



    /**
     * Spring injects the service through this only constructor.
     */
    public MemberInfoPwdController(PwdService pwdService) {
        this.pwdService = pwdService;
    }
}
