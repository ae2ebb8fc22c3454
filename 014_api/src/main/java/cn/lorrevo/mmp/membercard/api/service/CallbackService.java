/*
 * Notifies a third-party app of a card opening or a benefit claim and records every attempt. Both
 * public methods wrap their DTO in a new CallbackRequestData, pass it to callbackThirdParty, then
 * insert a CallbackRecord and map the boolean to a CallbackStatus. callbackThirdParty loads the
 * app's callback URL and secret, re-encrypts member id and password with that secret, signs the
 * request, and POSTs it directly or through a proxy. Only a parsable response with result code
 * "00000" counts as success; any other outcome, including a RuntimeException, yields false.
 */
package cn.lorrevo.mmp.membercard.api.service;

import cn.lorrevo.mmp.common.api.Response;
import cn.lorrevo.mmp.common.base.domain.data.CallbackRequest;
import cn.lorrevo.mmp.common.base.domain.data.CallbackRequestData;
import cn.lorrevo.mmp.common.base.domain.data.CallbackResponse;
import cn.lorrevo.mmp.common.base.domain.dto.CallbackBenefitDTO;
import cn.lorrevo.mmp.common.base.domain.dto.CallbackOpenCardDTO;
import cn.lorrevo.mmp.common.base.domain.entity.CallbackRecord;
import cn.lorrevo.mmp.common.base.enums.CallbackThirdPartyEnum;
import cn.lorrevo.mmp.common.base.enums.OpenCardOrderInfoEnum;
import cn.lorrevo.mmp.common.base.mapper.CallbackRecordMapper;
import cn.lorrevo.mmp.common.encrypt.EncryptUtils;
import cn.lorrevo.mmp.common.util.DESUtil;
import cn.lorrevo.mmp.common.util_inject.HttpClientUtils;
import cn.lorrevo.mmp.membercard.api.feign.CallbackConfigFeignClient;
import cn.lorrevo.mmp.membercard.api.feign.data.CallbackConfigQueryResponseData;
import cn.lorrevo.mmp.common.util.MD5;
import cn.lorrevo.mmp.membercard.api.wsmcp.utils.NetworkUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.Date;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * @Description: 第三方回调服务类
 **/
@Service
public class CallbackService {

    private static final Logger logger = LoggerFactory.getLogger(CallbackService.class);

    private final CallbackConfigFeignClient callbackConfigFeignClient;
    private final CallbackRecordMapper callbackRecordMapper;
    /**
     * Result code the third party returns for success; any other code, null included, is a
     * failure.
     */
    private static final String MB_CALLBACK_CODE_SUCC = "00000";
    private final HttpClientUtils httpClientUtils;
    private final EncryptUtils encryptUtils;

    /**
     * 调用回调开卡
     * @param appId
     * @param callbackOpenCardDTO
     * @return
     */
    public OpenCardOrderInfoEnum.CallbackStatus callbackCard(Integer appId, CallbackOpenCardDTO callbackOpenCardDTO) {
        //回调第三方
        boolean result = callbackThirdParty(appId, new CallbackRequestData(callbackOpenCardDTO));
        //记录回调第三方日志
        insertRecord(appId, CallbackThirdPartyEnum.CallbackType.CARD, callbackOpenCardDTO.getOutTradeNo(), callbackOpenCardDTO.getMemberId(), result);
        // The record is inserted whatever the outcome, so a failed callback is still stored with
        // status 0 before FAILED is returned.
        return result ? OpenCardOrderInfoEnum.CallbackStatus.SUCCESS : OpenCardOrderInfoEnum.CallbackStatus.FAILED;
    }

    /**
     * 调用回调领取权益
     * @param appId
     * @param callbackBenefitDTO
     * @return
     */
    public OpenCardOrderInfoEnum.CallbackStatus callbackBenefit(Integer appId, CallbackBenefitDTO callbackBenefitDTO) {
        //回调第三方
        boolean result = callbackThirdParty(appId, new CallbackRequestData(callbackBenefitDTO));
        //记录回调第三方日志
        insertRecord(appId, CallbackThirdPartyEnum.CallbackType.BENEFIT, callbackBenefitDTO.getOutTradeNo(),callbackBenefitDTO.getMemberId(), result);
        return result ? OpenCardOrderInfoEnum.CallbackStatus.SUCCESS : OpenCardOrderInfoEnum.CallbackStatus.FAILED;
    }

    /**
     * 回调第三方方法
     * @param appId
     * @param requestData
     * @return
     */
    private boolean callbackThirdParty(Integer appId, CallbackRequestData requestData) {
        boolean result = false;
        try {
            //第三方调用回调参数
            Response<CallbackConfigQueryResponseData> callbackConfig = callbackConfigFeignClient.getCallbackConfig(appId);
            // A null Response throws a NullPointerException here, which the RuntimeException catch
            // turns into false; a missing config returns false just below.
            CallbackConfigQueryResponseData appIdInfo = callbackConfig.getData();
            if (appIdInfo == null) {
                return false;
            }
            // Blank member ids are sent unchanged; otherwise the id is replaced by its DES
            // encryption under the app's secret.
            if (StringUtils.isNotBlank(requestData.getMemberId())) {
                requestData.setMemberId(DESUtil.encrypt(requestData.getMemberId(), appIdInfo.getAppSecret()));
            }
            // The password arrives encrypted by EncryptUtils, so it is decrypted first and then
            // DES-encrypted under the app's secret.
            if (StringUtils.isNotBlank(requestData.getPassWord())) {
                String password = encryptUtils.decrypt(requestData.getPassWord());
                requestData.setPassWord(DESUtil.encrypt(password, appIdInfo.getAppSecret()));
            }
            // The sign is built after the member id and password are replaced, so it covers the
            // encrypted values actually sent.
            CallbackRequest callbackRequest = CallbackRequest.builder()
                    .appId(appId.toString())
                    .timestamp("")
                    .data(requestData)
                    .build();
            // 组装sign
            callbackRequest.setSign(getSign(callbackRequest, appIdInfo.getAppSecret()));
            logger.info("callbackThirdParty Before Params is :{}", JSON.toJSONString(callbackRequest));
            //请求开卡回调
            String resStr = null;
            // URLs that NetworkUtils.internalUrl reports as internal go through doPost, all others
            // through doPostProxy, with the same JSON body.
            boolean urlResult = NetworkUtils.internalUrl(appIdInfo.getCallbackUrl());
            if (urlResult) {
                // 内网直接调用
                resStr = httpClientUtils.doPost(appIdInfo.getCallbackUrl(), JSON.toJSONString(callbackRequest));
            } else {
                // 外网使用代理调用
                resStr = httpClientUtils.doPostProxy(appIdInfo.getCallbackUrl(), JSON.toJSONString(callbackRequest));
            }

            logger.info("callbackThirdParty Response Result is :{}", resStr);
            if (StringUtils.isBlank(resStr)) {
                return false;
            }
            // fastjson returns null for input such as the JSON literal null, hence the check
            // below; malformed JSON throws a RuntimeException caught further down.
            CallbackResponse res = JSONObject.parseObject(resStr, CallbackResponse.class);
            // 外部接口返回为空
            if (null == res) {
                return false;
            }
            // Comparing from the constant side keeps a null result code from throwing; the logged
            // message shows why the third party refused.
            if (!MB_CALLBACK_CODE_SUCC.equals(res.getResultCode())) {
                logger.info("callbackThirdParty fail info is :{}", res.getResultMessage());

                return false;
            }
        } catch (RuntimeException e) {
            logger.error("callbackThirdParty fail.", e);
            return false;
        }
        result = true;
        return result;
    }


    /**
     * 根据回调加密算法生成sign
     * @param callbackRequest
     * @param appSecret
     * @return
     */
    private String getSign(CallbackRequest callbackRequest, String appSecret) {
        // The parts are joined with no separators: appId 12 and secret "k" give "12k", then the
        // timestamp, then the data JSON; the MD5 digest is upper-cased. Changing the order or how
        // fastjson serialises the data changes the sign.
        String inputString = callbackRequest.getAppId() + appSecret + callbackRequest.getTimestamp()
                + JSONObject.toJSONString(callbackRequest.getData());
        return MD5.md5(inputString, "UTF-8").toUpperCase();
    }

    /**
     * 记录回调第三方
     * @param appId
     * @param callbackType
     * @param outTradeNo
     * @param memberId
     * @param result
     */
    private void insertRecord(Integer appId, CallbackThirdPartyEnum.CallbackType callbackType, String outTradeNo, Long memberId, boolean result) {
        // Status 1 marks a successful callback and 0 a failed one.
        CallbackRecord record = CallbackRecord.builder()
                .channelAppId(appId)
                .callbackType(callbackType.getType())
                .orderNo(outTradeNo)
                .cardNo(memberId)
                .status(result ? 1 : 0)
                .description("")
                .fillTotal(0)
                .createAt(new Date())
                .build();
        // insertSelective writes only the non-null properties, leaving other columns to their
        // database defaults.
        callbackRecordMapper.insertSelective(record);
    }


    public CallbackService(CallbackConfigFeignClient callbackConfigFeignClient,
                           CallbackRecordMapper callbackRecordMapper, HttpClientUtils httpClientUtils, EncryptUtils encryptUtils) {
        this.callbackConfigFeignClient = callbackConfigFeignClient;
        this.callbackRecordMapper = callbackRecordMapper;
        this.httpClientUtils = httpClientUtils;
        this.encryptUtils = encryptUtils;
    }
}
