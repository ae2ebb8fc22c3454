/*
 * POST endpoints for querying, binding and unbinding member-to-app-user relationships. Paths are
 * declared per method because the class has no base mapping. Bind and unbind pass the whole
 * request to the service, along with the caller's remote address and its User-Agent and referer
 * headers. The Integer the service returns is wrapped in a success response.
 */
package cn.lorrevo.mmp.member_info.api.controller;

import cn.lorrevo.mmp.common.api.Request;
import cn.lorrevo.mmp.common.api.Response;
import cn.lorrevo.mmp.common.base.domain.data.MemberShipBindRequestData;
import cn.lorrevo.mmp.common.base.domain.data.MemberShipQueryRequestData;
import cn.lorrevo.mmp.common.base.domain.vo.MemberAppUsersVO;
import cn.lorrevo.mmp.member_info.api.service.MemberShipService;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.validation.Valid;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * 会员绑定关系接口
 *
 */
@RestController
public class MemberShipController {
    /**
     * The shared service behind all three endpoints, set in the constructor.
     */
    private final MemberShipService memberShipService;

    /**
     * Only POST is mapped. Other HTTP methods on this path are not handled by this method.
     */
    @RequestMapping(value = {"memberinfo/queryBindShip"}, method = {RequestMethod.POST})
    public Response<List<MemberAppUsersVO>> queryBindShip(@RequestBody @Valid Request<MemberShipQueryRequestData> request) {
        MemberShipQueryRequestData data = request.getData();
        return Response.success(memberShipService.queryMemberAppUsers(data));
    }

    @RequestMapping(value = {"memberinfo/bind"}, method = {RequestMethod.POST})
    public Response<Integer> bind(@RequestBody @Valid Request<MemberShipBindRequestData> request, HttpServletRequest httpServletRequest) {
        // getHeader returns null when a header is absent, so the service can receive null for
        // User-Agent or referer. getRemoteAddr gives the address of the immediate peer.
        return Response.success(memberShipService.bind(request, httpServletRequest.getRemoteAddr(), httpServletRequest.getHeader("User-Agent"), httpServletRequest.getHeader("referer")));
    }

    @RequestMapping(value = {"memberinfo/unbind"}, method = {RequestMethod.POST})
    public Response<Integer> unbind(@RequestBody @Valid Request<MemberShipBindRequestData> request, HttpServletRequest httpServletRequest) {
        // Unbind receives the same request type and client details as bind.
        return Response.success(memberShipService.unbind(request, httpServletRequest.getRemoteAddr(), httpServletRequest.getHeader("User-Agent"), httpServletRequest.getHeader("referer")));
    }


    /**
     * Spring injects the service through this only constructor.
     */
    public MemberShipController(MemberShipService memberShipService) {
        this.memberShipService = memberShipService;
    }


}
