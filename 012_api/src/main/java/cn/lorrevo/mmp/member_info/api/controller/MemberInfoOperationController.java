/*
 * Spring REST endpoints for changing member and card state: activation, modification, status
 * changes, merge, merge retry and point transfer. Each handler follows the same steps: it reads
 * the validated request data, builds a DTO holding the request's brand, channel and app ids,
 * copies same-named properties from the data onto that DTO, and calls one method on the shared
 * operation service. The service is the only collaborator. A success response with
 * MEMBER_INFO_OPERATION_SUCCESS is returned only when that call completes without throwing.
 */
package cn.lorrevo.mmp.member_info.api.controller;

import cn.lorrevo.mmp.common.api.Request;
import cn.lorrevo.mmp.common.api.Response;
import cn.lorrevo.mmp.common.base.domain.data.CardOperateStatusRequestData;
import cn.lorrevo.mmp.common.base.domain.data.MemberInfoActivateRequestData;
import cn.lorrevo.mmp.common.base.domain.data.MemberInfoToMergeReplayRequestData;
import cn.lorrevo.mmp.common.base.domain.data.MemberInfoToMergeRequestData;
import cn.lorrevo.mmp.common.base.domain.data.MemberInfoTransferRequestData;
import cn.lorrevo.mmp.common.base.domain.dto.CardOperateStatusDTO;
import cn.lorrevo.mmp.common.base.domain.dto.MemberInfoActivateDTO;
import cn.lorrevo.mmp.common.base.domain.dto.MemberInfoToMergeDTO;
import cn.lorrevo.mmp.common.base.domain.dto.MemberInfoToMergeReplayDTO;
import cn.lorrevo.mmp.common.base.domain.dto.MemberInfoTransferDTO;
import cn.lorrevo.mmp.common.code_and_msg.CodeAndMsg;
import cn.lorrevo.mmp.common.encrypt.EncryptFields;
import cn.lorrevo.mmp.member_info.api.exception.UpdateMemberInfoException;
import cn.lorrevo.mmp.member_info.api.service.MemberInfoOperationService;

import javax.validation.Valid;

import org.springframework.beans.BeanUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 会员信息操作
 *
 */
@RestController
@RequestMapping("/memberinfo/")
public class MemberInfoOperationController {

    /**
     * The single service that every handler delegates to; it is set once in the constructor and
     * never reassigned.
     */
    private final MemberInfoOperationService memberInfoOperationService;


    /**
     * 会员激活/注册接口.
     *
     * @param request 请求参数
     * @return 操作结果
     * @throws UpdateMemberInfoException 更新会员信息失败
     */
    @EncryptFields(encryptFields = {"$.data.mobileNo", "$.data.email", "$.data.addressLine3"})
    @PostMapping("op/activation")
    public Response<Void> activation(@RequestBody @Valid Request<MemberInfoActivateRequestData> request) throws UpdateMemberInfoException {

        // By this point @Valid has already run bean validation on the whole request, so a
        // constraint failure rejects the call before this body executes.
        MemberInfoActivateRequestData requestData = request.getData();

        // The builder sets only the routing ids, and the request's appId is stored as
        // channelAppId. Every other field comes from the property copy that follows.
        MemberInfoActivateDTO memberInfoActivateDTO = MemberInfoActivateDTO.builder()
                .brandId(request.getBrandId())
                .channelId(request.getChannelId())
                .channelAppId(request.getAppId())
                .build();

        // BeanUtils copies each readable property of the data to the writable DTO property of the
        // same name when the types are assignable, including null values. If the data class ever
        // had a brandId or channelId property, its value would replace the one set by the builder.
        BeanUtils.copyProperties(requestData, memberInfoActivateDTO);

        // An UpdateMemberInfoException thrown here propagates out of the handler, so the success
        // response below is never built for a failed activation.
        memberInfoOperationService.memberActivate(memberInfoActivateDTO);

        return Response.success(CodeAndMsg.MEMBER_INFO_OPERATION_SUCCESS);
    }



    /**
     * 会员信息修改.
     *
     * @param request 请求参数
     * @return 操作结果
     * @throws UpdateMemberInfoException 更新会员信息失败
     */
    @EncryptFields(encryptFields = {"$.data.mobileNo", "$.data.email", "$.data.addressLine3"})
    @PostMapping("op/modify")
    public Response<Void> modify(@RequestBody @Valid Request<MemberInfoActivateRequestData> request) throws UpdateMemberInfoException {

        // Modification reuses the activation request type and DTO, so both endpoints accept the
        // same fields; they differ only in the service method they call.
        MemberInfoActivateRequestData requestData = request.getData();

        MemberInfoActivateDTO memberInfoActivateDTO = MemberInfoActivateDTO.builder()
                .brandId(request.getBrandId())
                .channelId(request.getChannelId())
                .channelAppId(request.getAppId())
                .build();

        // The copy must run after the builder, because the builder creates the DTO instance the
        // copy writes into.
        BeanUtils.copyProperties(requestData, memberInfoActivateDTO);

        // The DTO is handed to memberModify rather than memberActivate, which is the only
        // difference from the activation handler.
        memberInfoOperationService.memberModify(memberInfoActivateDTO);

        return Response.success(CodeAndMsg.MEMBER_INFO_OPERATION_SUCCESS);
    }


    /**
     * 卡状态转非活动.
     *
     * @param request 请求参数
     * @return 操作结果
     * @throws UpdateMemberInfoException 更新会员信息失败
     */
    @PostMapping("op/toInactiveStatus")
    public Response<Void> toInactiveStatus(@RequestBody @Valid Request<CardOperateStatusRequestData> request) throws UpdateMemberInfoException {

        // The card-status endpoints (toInactiveStatus, toLost, toPrintedStatus, updPrintedCard,
        // toRegisteringStatus and toActiveStatus) all share CardOperateStatusRequestData and
        // CardOperateStatusDTO. Only the service method each one calls tells them apart.
        CardOperateStatusRequestData requestData = request.getData();

        CardOperateStatusDTO memberInfoToInactiveStatusDTO = CardOperateStatusDTO.builder()
                .brandId(request.getBrandId())
                .channelId(request.getChannelId())
                .channelAppId(request.getAppId())
                .build();

        // Fields of the card-status data that share a name with a DTO property and have an
        // assignable type are copied. The ids were already set from the outer request.
        BeanUtils.copyProperties(requestData, memberInfoToInactiveStatusDTO);

        // Nothing is returned from the service; any outcome other than an exception is reported as
        // success.
        memberInfoOperationService.memberToInactive(memberInfoToInactiveStatusDTO);

        return Response.success(CodeAndMsg.MEMBER_INFO_OPERATION_SUCCESS);
    }

    /**
     * 转挂失状态.
     *
     * @param request 请求参数
     * @return 操作结果
     * @throws UpdateMemberInfoException 更新会员信息失败
     */
    @PostMapping("op/toLost")
    public Response<Void> toLost(@RequestBody @Valid Request<CardOperateStatusRequestData> request) throws UpdateMemberInfoException {

        CardOperateStatusRequestData requestData = request.getData();

        // The variable name is reused from the inactive handler, but here the DTO goes to
        // memberToLost.
        CardOperateStatusDTO memberInfoToInactiveStatusDTO = CardOperateStatusDTO.builder()
                .brandId(request.getBrandId())
                .channelId(request.getChannelId())
                .channelAppId(request.getAppId())
                .build();

        BeanUtils.copyProperties(requestData, memberInfoToInactiveStatusDTO);

        // This is the only line that differs from toInactiveStatus. The status change to lost is
        // decided entirely inside the service.
        memberInfoOperationService.memberToLost(memberInfoToInactiveStatusDTO);

        return Response.success(CodeAndMsg.MEMBER_INFO_OPERATION_SUCCESS);

    }

    /**
     * 会员合并接口.
     *
     * @param request 请求参数
     * @return 操作结果
     * @throws UpdateMemberInfoException 更新会员信息失败
     */
    @PostMapping("op/toMerge")
    public Response<Void> toMerge(@RequestBody @Valid Request<MemberInfoToMergeRequestData> request) throws UpdateMemberInfoException {

        MemberInfoToMergeRequestData requestData = request.getData();

        // The merge DTO carries the same three routing ids as the other DTOs. The remaining merge
        // fields come from the copy below.
        MemberInfoToMergeDTO memberInfoToMergeDTO = MemberInfoToMergeDTO.builder()
                .brandId(request.getBrandId())
                .channelId(request.getChannelId())
                .channelAppId(request.getAppId())
                .build();

        BeanUtils.copyProperties(requestData, memberInfoToMergeDTO);

        // The merge is performed by the service. This controller adds no check that the members
        // involved differ.
        memberInfoOperationService.memberToMerge(memberInfoToMergeDTO);

        return Response.success(CodeAndMsg.MEMBER_INFO_OPERATION_SUCCESS);
    }

    /**
     * 积分转储接口.
     *
     * @param request 请求参数
     * @return 操作结果
     * @throws UpdateMemberInfoException 更新会员信息失败
     */
    @PostMapping("op/transfer")
    public Response<Void> transfer(@RequestBody @Valid Request<MemberInfoTransferRequestData> request) throws UpdateMemberInfoException {

        MemberInfoTransferRequestData requestData = request.getData();

        // The DTO type here is MemberInfoTransferDTO, even though the variable is named after the
        // merge DTO.
        MemberInfoTransferDTO memberInfoToMergeDTO = MemberInfoTransferDTO.builder()
                .brandId(request.getBrandId())
                .channelId(request.getChannelId())
                .channelAppId(request.getAppId())
                .build();

        // The copy runs first, and the two setters below then overwrite transferPoint and storeId.
        // Those values are set explicitly because a property whose types are not assignable is
        // skipped by the copy.
        BeanUtils.copyProperties(requestData, memberInfoToMergeDTO);

        // When the request value is text, Integer.valueOf parses it, so "150" becomes 150. Text
        // that is not a whole number, or a null string, throws NumberFormatException here, before
        // the service is ever called.
        memberInfoToMergeDTO.setTransferPoint(Integer.valueOf(requestData.getTransferPoint()));
        // storeId is converted the same way as transferPoint and fails the same way on non-numeric
        // input.
        memberInfoToMergeDTO.setStoreId(Integer.valueOf(requestData.getStoreId()));

        memberInfoOperationService.transferPoint(memberInfoToMergeDTO);

        return Response.success(CodeAndMsg.MEMBER_INFO_OPERATION_SUCCESS);

    }

    /**
     * This path has no "op/" prefix, so with the class mapping it resolves to
     * /memberinfo/toPrintedStatus. It is the same for the three status handlers that follow.
     */
    @PostMapping("toPrintedStatus")
    public Response<Void> toPrintedStatus(@RequestBody @Valid Request<CardOperateStatusRequestData> request) throws UpdateMemberInfoException {

        // The body has the same shape as the other card-status handlers; only the service call
        // differs.
        CardOperateStatusRequestData requestData = request.getData();

        CardOperateStatusDTO memberInfoToInactiveStatusDTO = CardOperateStatusDTO.builder()
                .brandId(request.getBrandId())
                .channelId(request.getChannelId())
                .channelAppId(request.getAppId())
                .build();

        BeanUtils.copyProperties(requestData, memberInfoToInactiveStatusDTO);

        // The service moves the card to printed status. The request data only identifies which
        // card.
        memberInfoOperationService.toPrintedStatus(memberInfoToInactiveStatusDTO);

        return Response.success(CodeAndMsg.MEMBER_INFO_OPERATION_SUCCESS);
    }

    /**
     * Resolves to /memberinfo/updPrintedCard and takes the same request type as the status
     * endpoints.
     */
    @PostMapping("updPrintedCard")
    public Response<Void> updPrintedCard(@RequestBody @Valid Request<CardOperateStatusRequestData> request) throws UpdateMemberInfoException {

        CardOperateStatusRequestData requestData = request.getData();

        CardOperateStatusDTO memberInfoToInactiveStatusDTO = CardOperateStatusDTO.builder()
                .brandId(request.getBrandId())
                .channelId(request.getChannelId())
                .channelAppId(request.getAppId())
                .build();

        BeanUtils.copyProperties(requestData, memberInfoToInactiveStatusDTO);

        // updPrintedCard receives the same DTO shape as the status changes, so every card field it
        // needs must come from the copied request data.
        memberInfoOperationService.updPrintedCard(memberInfoToInactiveStatusDTO);

        return Response.success(CodeAndMsg.MEMBER_INFO_OPERATION_SUCCESS);
    }

    /**
     * 更新会员信息为注册中
     */
    @PostMapping("toRegisteringStatus")
    public Response<Void> toRegisteringStatus(@RequestBody @Valid Request<CardOperateStatusRequestData> request) throws UpdateMemberInfoException{
        // The data is read before the DTO is built, but it is only used by the copy on the next
        // step.
        CardOperateStatusRequestData requestData = request.getData();
        CardOperateStatusDTO cardOperateStatusDTO = CardOperateStatusDTO.builder()
                .brandId(request.getBrandId())
                .channelId(request.getChannelId())
                .channelAppId(request.getAppId())
                .build();

        BeanUtils.copyProperties(requestData, cardOperateStatusDTO);

        // Sets the member to the registering status through the service. Any failure surfaces as
        // UpdateMemberInfoException.
        memberInfoOperationService.toRegisteringStatus(cardOperateStatusDTO);

        return Response.success(CodeAndMsg.MEMBER_INFO_OPERATION_SUCCESS);
    }

    /**
     * 更新会员信息为活动中
     */
    @PostMapping("toActiveStatus")
    public Response<Void> toActiveStatus(@RequestBody @Valid Request<CardOperateStatusRequestData> request) throws UpdateMemberInfoException{
        // Mirrors toRegisteringStatus; only the target status method differs.
        CardOperateStatusRequestData requestData = request.getData();
        CardOperateStatusDTO cardOperateStatusDTO = CardOperateStatusDTO.builder()
                .brandId(request.getBrandId())
                .channelId(request.getChannelId())
                .channelAppId(request.getAppId())
                .build();

        BeanUtils.copyProperties(requestData, cardOperateStatusDTO);

        // The service sets the active status. The controller does not check the current status
        // first.
        memberInfoOperationService.toActiveStatus(cardOperateStatusDTO);

        return Response.success(CodeAndMsg.MEMBER_INFO_OPERATION_SUCCESS);
    }

    /**
     * 会员合并重试接口.
     *
     * @param request 请求参数
     * @return 操作结果
     * @throws UpdateMemberInfoException 更新会员信息失败
     */
    @PostMapping("op/toMergeReplay")
    public Response<Void> toMergeReplay(@RequestBody @Valid Request<MemberInfoToMergeReplayRequestData> request) throws UpdateMemberInfoException {

        MemberInfoToMergeReplayRequestData requestData = request.getData();

        // The retry endpoint has its own request and DTO types, separate from the first merge
        // attempt. It is built the same way.
        MemberInfoToMergeReplayDTO memberInfoToMergeDTO = MemberInfoToMergeReplayDTO.builder()
                .brandId(request.getBrandId())
                .channelId(request.getChannelId())
                .channelAppId(request.getAppId())
                .build();

        BeanUtils.copyProperties(requestData, memberInfoToMergeDTO);

        // The retry goes through memberToMergeReplay, not memberToMerge, so the retry rules live
        // in the service.
        memberInfoOperationService.memberToMergeReplay(memberInfoToMergeDTO);

        return Response.success(CodeAndMsg.MEMBER_INFO_OPERATION_SUCCESS);
    }

    /**
     * This is the only constructor, so Spring injects the service through it.
     */
    public MemberInfoOperationController(MemberInfoOperationService memberInfoOperationService) {
        this.memberInfoOperationService = memberInfoOperationService;
    }
}
