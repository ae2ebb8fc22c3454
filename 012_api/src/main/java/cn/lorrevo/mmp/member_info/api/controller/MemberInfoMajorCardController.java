/*
 * Serves the card sort list, the card list and the setting of a member's major card under
 * /memberinfo/. Each handler builds a DTO from the envelope's brand, channel and app ids plus
 * payload data, then delegates to MajorCardService. The two query handlers share identical DTO
 * building and differ only in the service method they call. Their annotation paths point at the
 * request's queryId when its type is 'mobileNo', and at each result entry's mobileNo and email.
 */
package cn.lorrevo.mmp.member_info.api.controller;

import cn.lorrevo.mmp.common.api.Request;
import cn.lorrevo.mmp.common.api.Response;
import cn.lorrevo.mmp.common.base.domain.data.MajorCardQueryRequestData;
import cn.lorrevo.mmp.common.base.domain.data.SetMajorCardRequestData;
import cn.lorrevo.mmp.common.base.domain.dto.MajorCardQueryDTO;
import cn.lorrevo.mmp.common.base.domain.dto.SetMajorCardDTO;
import cn.lorrevo.mmp.common.base.domain.vo.MajorCardFullVO;
import cn.lorrevo.mmp.common.encrypt.EncryptFields;
import cn.lorrevo.mmp.member_info.api.exception.MajorCardException;
import cn.lorrevo.mmp.member_info.api.service.MajorCardService;

import java.util.List;

import javax.validation.Valid;

import org.springframework.beans.BeanUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/memberinfo/")
public class MemberInfoMajorCardController  {

    private final MajorCardService majorCardService;

    public MemberInfoMajorCardController(MajorCardService majorCardService) {
        this.majorCardService = majorCardService;
    }

    /**
     * 卡排序
     */
    @EncryptFields(encryptFields = {"$.data?(@.type == 'mobileNo').queryId"}, decryptFields = {"$.data[*].mobileNo","$.data[*].email"})
    @PostMapping(value = "cardSortList")
    public Response<List<MajorCardFullVO>> getMajorCard(@RequestBody @Valid Request<MajorCardQueryRequestData> request) {
        MajorCardQueryRequestData requestData = request.getData();
        MajorCardQueryDTO majorCardQueryDTO = MajorCardQueryDTO.builder()
                .brandId(request.getBrandId())
                .channelId(request.getChannelId())
                .channelAppId(request.getAppId())
                .build();
        // Runs after the builder, so any payload property whose name matches a DTO property
        // overwrites the builder's value; Spring's BeanUtils copies matching properties even when
        // their values are null.
        BeanUtils.copyProperties(requestData, majorCardQueryDTO);
        // The service receives the merged DTO, and its list is wrapped unchanged in a success
        // Response.
        List<MajorCardFullVO> majorCardList = majorCardService.getMajorCard(majorCardQueryDTO);
        return Response.success(majorCardList);
    }

    /**
     * 设置会员主卡
     */
    @PostMapping(value = "setMajorCard")
    public Response<Void> setMajorCard(@RequestBody @Valid Request<SetMajorCardRequestData> request) throws MajorCardException {
        SetMajorCardRequestData requestData = request.getData();
        // Only the card number is taken from the payload here; no bulk property copy is done, so
        // other payload fields are ignored.
        SetMajorCardDTO setMajorCardDTO = SetMajorCardDTO.builder()
                .brandId(request.getBrandId())
                .channelId(request.getChannelId())
                .channelAppId(request.getAppId())
                .cardNo(requestData.getCardNo())
                .build();
        // A MajorCardException thrown by the service leaves the method, so success is returned
        // only when the call completes normally.
        majorCardService.setMajorCard(setMajorCardDTO);
        return Response.success();
    }


    /**
     * 获取会员卡列表
     */
    @EncryptFields(encryptFields = {"$.data?(@.type == 'mobileNo').queryId"}, decryptFields = {"$.data[*].mobileNo","$.data[*].email"})
    @PostMapping(value = "cardList")
    public Response<List<MajorCardFullVO>> getCardList(@RequestBody @Valid Request<MajorCardQueryRequestData> request) {
        MajorCardQueryRequestData requestData = request.getData();
        MajorCardQueryDTO majorCardQueryDTO = MajorCardQueryDTO.builder()
                .brandId(request.getBrandId())
                .channelId(request.getChannelId())
                .channelAppId(request.getAppId())
                .build();
        // Same merge rule as in getMajorCard: payload properties with matching names override the
        // envelope ids.
        BeanUtils.copyProperties(requestData, majorCardQueryDTO);
        List<MajorCardFullVO> majorCardFullVOList = majorCardService.getCardList(majorCardQueryDTO);
        return Response.success(majorCardFullVOList);
    }
}
