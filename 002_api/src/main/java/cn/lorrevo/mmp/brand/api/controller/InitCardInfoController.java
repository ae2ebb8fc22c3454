/*
 * Exposes maintenance endpoints under /init that hand all work to InitCardInfoService and wrap its
 * result in a success Response. Each method that takes input first compares a validate field
 * against a fixed literal and rejects the call on mismatch. The transfer and push endpoints take
 * no input and do no such check. The card-init methods choose between a brand-wide service call
 * and a call scoped to one card template and batch number, depending on whether both of those
 * values were sent.
 */
package cn.lorrevo.mmp.brand.api.controller;

import cn.lorrevo.mmp.brand.api.constant.ResponseCode;
import cn.lorrevo.mmp.brand.api.domain.data.InitCardInfoRequestData;
import cn.lorrevo.mmp.brand.api.domain.data.InitCardInfoResponseAsyncStatusData;
import cn.lorrevo.mmp.brand.api.domain.data.InitCardInfoResponseData;
import cn.lorrevo.mmp.brand.api.domain.data.InitCardPushWuidServiceData;
import cn.lorrevo.mmp.brand.api.domain.data.TransferMemberCardToMemberCardResponseData;
import cn.lorrevo.mmp.brand.api.exceptions.InitCardInfoException;
import cn.lorrevo.mmp.brand.api.service.InitCardInfoService;
import cn.lorrevo.mmp.brand.common.domain.vo.RequestVO;

import com.pcgroup.framework.api.entity.Response;

import javax.validation.Valid;

import lombok.RequiredArgsConstructor;

import org.apache.commons.lang3.StringUtils;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/init")
@RequiredArgsConstructor
public class InitCardInfoController {

    private final InitCardInfoService initCardInfoService;

    /**
     * Synchronous variant, so the service result is returned directly in the response body. A
     * validate-field mismatch throws InitCardInfoException with ResponseCode.PUBLIC_PLACE_HOLDER.
     */
    public Response<InitCardInfoResponseData> initCardInfo(@Valid @RequestBody RequestVO<InitCardInfoRequestData> request) throws InitCardInfoException {

        InitCardInfoRequestData initCardInfoRequestData = request.getData();

        // 数据校验
        if (!initCardInfoRequestData.getValidateField().equals("20200731")) {
            throw new InitCardInfoException(ResponseCode.PUBLIC_PLACE_HOLDER);
        }

        // Falls back to the brand-wide init when the batch number is blank or the template id is
        // null. For example, template id 7 with a blank batch number takes this branch and the 7
        // is ignored. Only when both values are present does the scoped three-argument call below
        // run.
        if (!StringUtils.isNotBlank(initCardInfoRequestData.getCardBatchNo()) || initCardInfoRequestData.getCardTemplateId() == null) {
            return Response.success(initCardInfoService.initCardInfo(request.getBrandId()));
        }

        return Response.success(initCardInfoService.initCardInfo(request.getBrandId(), initCardInfoRequestData.getCardTemplateId(), initCardInfoRequestData.getCardBatchNo()));
    }

    /**
     * Uses the same validation and the same scoped branch as initCardInfo. A scoped request still
     * runs the synchronous three-argument initCardInfo. Without both scope values, the brand-wide
     * work goes through the service's initCardInfoAsync instead.
     */
    public Response<InitCardInfoResponseData> initCardInfoAsync(@Valid @RequestBody RequestVO<InitCardInfoRequestData> request) throws InitCardInfoException {

        InitCardInfoRequestData initCardInfoRequestData = request.getData();

        // 数据校验
        if (!initCardInfoRequestData.getValidateField().equals("20200731")) {
            throw new InitCardInfoException(ResponseCode.PUBLIC_PLACE_HOLDER);
        }

        if (StringUtils.isNotBlank(initCardInfoRequestData.getCardBatchNo()) && initCardInfoRequestData.getCardTemplateId() != null) {
            return Response.success(initCardInfoService.initCardInfo(request.getBrandId(), initCardInfoRequestData.getCardTemplateId(), initCardInfoRequestData.getCardBatchNo()));
        }

        return Response.success(initCardInfoService.initCardInfoAsync(request.getBrandId()));

    }

    /**
     * Reads the brand's asynchronous init state from the service. Only the validate field of the
     * data payload is checked here; the other data fields are not read.
     */
    public Response<InitCardInfoResponseAsyncStatusData> initCardInfoAsyncStatus(@Valid @RequestBody RequestVO<InitCardInfoRequestData> request) throws InitCardInfoException {

        InitCardInfoRequestData initCardInfoRequestData = request.getData();

        // 数据校验
        if (!initCardInfoRequestData.getValidateField().equals("20200731")) {
            throw new InitCardInfoException(ResponseCode.PUBLIC_PLACE_HOLDER);
        }

        return Response.success(initCardInfoService.getInitCardInfoResponseAsyncStatus(request.getBrandId()));
    }

    /**
     * Mirrors initCardInfoAsync's branching, but the brand-wide fallback calls the service's
     * initCardInfo2.
     */
    public Response<InitCardInfoResponseData> initCardInfo2(@Valid @RequestBody RequestVO<InitCardInfoRequestData> request) throws InitCardInfoException {

        InitCardInfoRequestData initCardInfoRequestData = request.getData();

        // 数据校验
        if (!initCardInfoRequestData.getValidateField().equals("20200731")) {
            throw new InitCardInfoException(ResponseCode.PUBLIC_PLACE_HOLDER);
        }

        if (StringUtils.isNotBlank(initCardInfoRequestData.getCardBatchNo()) && initCardInfoRequestData.getCardTemplateId() != null) {
            return Response.success(initCardInfoService.initCardInfo(request.getBrandId(), initCardInfoRequestData.getCardTemplateId(), initCardInfoRequestData.getCardBatchNo()));
        }

        return Response.success(initCardInfoService.initCardInfo2(request.getBrandId()));
    }

    /**
     * Takes no body and performs no validate-field check, so every call to this path runs the
     * service's transfer directly.
     */
    @PostMapping("/transferMemberCardToMemberCardRelation")
    public Response<TransferMemberCardToMemberCardResponseData> transferMemberCardToMemberCardRelation() {
        return Response.success(initCardInfoService.transferMemberCardToMemberCardRelation());
    }

    /**
     * Takes all four values from path variables. A validate mismatch throws the runtime exception
     * built by ResponseCode.PUBLIC_PLACE_HOLDER.toRuntimeException() rather than an
     * InitCardInfoException. On success the response carries only the PUBLIC_SUCCESS code and
     * message, with no data.
     */
    public Response batchGenerateStaticCard(@PathVariable("validateField") String validateField,
                                            @PathVariable("cardTemplateId") Long cardTemplateId,
                                            @PathVariable("needNumber") Integer needNumber,
                                            @PathVariable("encrypt") Boolean encrypt) throws InitCardInfoException {
        // 数据校验
        if (!validateField.equals("20200731")) {
            throw ResponseCode.PUBLIC_PLACE_HOLDER.toRuntimeException();
        }
        initCardInfoService.batchGenerateStaticCard(cardTemplateId, needNumber, encrypt);
        return Response.success(ResponseCode.PUBLIC_SUCCESS.getCode(), ResponseCode.PUBLIC_SUCCESS.getMessage());
    }

    /**
     * Like the transfer endpoint, this takes no input and skips the validate-field check before
     * calling the service.
     */
    @PostMapping("/pushMemberInfoToWuidService")
    public Response<InitCardPushWuidServiceData> pushMemberInfoToWuidService() {
        return Response.success(initCardInfoService.pushMemberInfoToWuidService());
    }
}
