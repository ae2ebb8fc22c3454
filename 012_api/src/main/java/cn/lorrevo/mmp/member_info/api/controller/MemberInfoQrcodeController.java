/*
 * REST endpoints for QR-code tokens, QR-code creation, and resolving a card code from a QR code or
 * a pay code. Three of the handlers skip @Valid and check their input by hand, returning error
 * payloads instead of throwing. Only createQrcode relies on bean validation. The configuration is
 * read only to report the token validity time in the blank-appId error.
 */
package cn.lorrevo.mmp.member_info.api.controller;

import cn.lorrevo.mmp.common.api.Request;
import cn.lorrevo.mmp.common.api.Response;
import cn.lorrevo.mmp.common.base.domain.data.CreateQrcodeRequestData;
import cn.lorrevo.mmp.common.base.domain.data.GetCardCodeByPayCodeRequestData;
import cn.lorrevo.mmp.common.base.domain.data.GetCardCodeRequestData;
import cn.lorrevo.mmp.common.base.domain.data.GetTokenRequestData;
import cn.lorrevo.mmp.common.base.domain.data.QrCodeOrPayCodeResponseData;
import cn.lorrevo.mmp.common.base.domain.data.QrTokenResponseData;
import cn.lorrevo.mmp.common.code_and_msg.CodeAndMsg;
import cn.lorrevo.mmp.member_info.api.config.QrCodeConfig;
import cn.lorrevo.mmp.member_info.api.service.QrcodeService;

import javax.validation.Valid;

import org.apache.commons.lang.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 二维码接口
 *
 */
@RestController
@RequestMapping("/memberinfo/")
public class MemberInfoQrcodeController {

    /**
     * Does all real work: issuing tokens, creating codes and looking up card codes.
     */
    private final QrcodeService qrcodeService;
    /**
     * Read only in getCodeToken, for the validity time in its error response.
     */
    private final QrCodeConfig qrCodeConfig;

    /**
     * 获取二维码token.
     *
     * @param request 请求appId
     * @return QrTokenResponseData
     */
    @PostMapping("getCodeToken")
    public QrTokenResponseData getCodeToken(@RequestBody Request<GetTokenRequestData> request) {

        // There is no @Valid here, so a missing data object or appId is handled by the checks
        // below rather than rejected by the framework.
        GetTokenRequestData requestData = request.getData();

        // isBlank treats null, the empty string and whitespace as blank. With appId "  " this
        // fails and falls through to the error response.
        if (null != requestData && !StringUtils.isBlank(requestData.getAppId())) {
            return qrcodeService.createToken(requestData.getAppId());
        }
        // The error response uses code 1, the message about an empty appid, no token, and the
        // configured validity time converted to a string.
        return new QrTokenResponseData(1, "appid为空.", null, String.valueOf(qrCodeConfig.getValidTime()));
    }


    /**
     * 创建二维码.
     *
     * @param request 请求参数
     * @return 二维码
     */
    @PostMapping("createQrcode")
    public Response<String> createQrcode(@RequestBody @Valid Request<CreateQrcodeRequestData> request) {

        // @Valid has already checked the data, and it is passed unchanged to the service.
        CreateQrcodeRequestData requestData = request.getData();

        String qrcode = qrcodeService.createQrcode(requestData);

        return Response.success(qrcode);
    }


    /**
     * 提交二维码.
     *
     * @param request 请求 access_token code
     * @return QrCodeOrPayCodeResponseData
     */
    @PostMapping("getCardCode")
    public QrCodeOrPayCodeResponseData getCardCode(@RequestBody Request<GetCardCodeRequestData> request) {
        // This endpoint has no bean validation, so both checks below are needed before calling the
        // service.
        GetCardCodeRequestData requestData = request.getData();

        if (null == requestData) {
            // A missing data object gets its own error code, so callers can tell it apart from a
            // blank code or token.
            return QrCodeOrPayCodeResponseData.error(CodeAndMsg.QRCODE_RESPONSE_PARAM_BLANK, null);
        }

        // Both code and access_token must contain non-whitespace text. If either one is blank, the
        // request never reaches the service.
        if (StringUtils.isBlank(requestData.getCode()) || StringUtils.isBlank(requestData.getAccess_token())) {

            return QrCodeOrPayCodeResponseData.error(CodeAndMsg.QRCODE_RESPONSE_CODE_OR_TOKEN_BLANK, null);
        }
        return qrcodeService.getCardCode(requestData);
    }


    /**
     * 提交一码付.
     *
     * @param request 请求参数
     * @return QrCodeOrPayCodeResponseData
     */
    @PostMapping("getCardCodeByPayCode")
    public QrCodeOrPayCodeResponseData getCardCodeByPayCode(@RequestBody Request<GetCardCodeByPayCodeRequestData> request) {
        // This handler uses the same two-step check as getCardCode but returns the PAYCODE error
        // codes.
        GetCardCodeByPayCodeRequestData requestData = request.getData();

        if (null == requestData) {
            return QrCodeOrPayCodeResponseData.error(CodeAndMsg.PAYCODE_RESPONSE_PARAM_BLANK, null);
        }
        if (StringUtils.isBlank(requestData.getCode()) || StringUtils.isBlank(requestData.getAccess_token())) {

            return QrCodeOrPayCodeResponseData.error(CodeAndMsg.PAYCODE_RESPONSE_CODE_OR_TOKEN_BLANK, null);
        }
        // Reached only when code and access_token are both non-blank.
        return qrcodeService.getCardCodeByPayCode(requestData);
    }

    /**
     * Spring injects both dependencies through this only constructor.
     */
    public MemberInfoQrcodeController(QrcodeService qrcodeService, QrCodeConfig qrCodeConfig) {
        this.qrcodeService = qrcodeService;
        this.qrCodeConfig = qrCodeConfig;
    }
}
