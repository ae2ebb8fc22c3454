/*
 * Serves member-info requests under /memberinfo: QR code creation, member lookups, segment and
 * account updates, and member activation or profile updates, each delegated to one of the injected
 * services. The /query/default lookup goes through a Redis read-through cache. queryCacheCore
 * builds a key from the lookup type, the lookup value and the brand, channel and channel-app ids,
 * then returns the cached JSON list if present, or runs a generator and caches a non-empty result
 * for five minutes. /query/realtime uses the same lookup order and service calls but bypasses the
 * cache. Activate and update both reject job-type lists that repeat a job value before calling the
 * service.
 */
package cn.lorrevo.mmp.brand.api.controller;

import cn.lorrevo.mmp.brand.api.configuration.annotation.EncryptSafeFieldsVerify;
import cn.lorrevo.mmp.brand.api.constant.RedisKey;
import cn.lorrevo.mmp.brand.api.constant.ResponseCode;
import cn.lorrevo.mmp.brand.api.domain.data.MemberAccountAddRequestData;
import cn.lorrevo.mmp.brand.api.domain.data.MemberCardCreateQrcodeRequestData;
import cn.lorrevo.mmp.brand.api.domain.data.MemberInfoActivateRequestData;
import cn.lorrevo.mmp.brand.api.domain.data.MemberInfoQueryRequestData;
import cn.lorrevo.mmp.brand.api.domain.data.MemberInfoQueryResponseData;
import cn.lorrevo.mmp.brand.api.domain.data.MemberInfoUpdateRequestData;
import cn.lorrevo.mmp.brand.api.domain.data.MemberJobTypeData;
import cn.lorrevo.mmp.brand.api.domain.data.MemberSegmentUpdateRequestData;
import cn.lorrevo.mmp.brand.api.exceptions.AddAccountException;
import cn.lorrevo.mmp.brand.api.exceptions.CreateQrcodeException;
import cn.lorrevo.mmp.brand.api.exceptions.OpenCardException;
import cn.lorrevo.mmp.brand.api.exceptions.QueryDefaultException;
import cn.lorrevo.mmp.brand.api.exceptions.SetSegmentException;
import cn.lorrevo.mmp.brand.api.exceptions.UpdateMemberInfoException;
import cn.lorrevo.mmp.brand.api.exceptions.base.BaseException;
import cn.lorrevo.mmp.brand.api.service.MemberCardService;
import cn.lorrevo.mmp.brand.api.service.MemberInfoService;
import cn.lorrevo.mmp.brand.api.service.MemberOperationService;
import cn.lorrevo.mmp.brand.api.service.MemberPointService;
import cn.lorrevo.mmp.brand.api.utils.RedisUtil;
import cn.lorrevo.mmp.brand.common.domain.vo.RequestVO;

import com.alibaba.fastjson.JSON;
import com.pcgroup.framework.api.entity.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import javax.validation.Valid;

import lombok.RequiredArgsConstructor;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import tk.mybatis.mapper.util.StringUtil;

@RestController
@RequestMapping("/memberinfo")
@RequiredArgsConstructor
public class MemberInfoController {

    private static final Logger logger = LoggerFactory.getLogger(MemberInfoController.class);

    private final MemberCardService memberCardService;
    private final MemberInfoService memberInfoService;
    private final MemberOperationService memberOperationService;
    private final MemberPointService memberPointService;
    private final RedisUtil redisUtil;

    @PostMapping("/createQrcode")
    public Response<String> createQrcode(@Valid @RequestBody RequestVO<MemberCardCreateQrcodeRequestData> request) throws CreateQrcodeException {

        MemberCardCreateQrcodeRequestData memberCardCreateQrcodeRequestData = request.getData();
        // Rejects a missing data payload or an empty member card number with
        // CREATE_QRCODE_CARD_NO_WRONG before the service is reached.
        if (memberCardCreateQrcodeRequestData == null || StringUtil.isEmpty(memberCardCreateQrcodeRequestData.getMemberCardNo())) {
            throw new CreateQrcodeException(ResponseCode.CREATE_QRCODE_CARD_NO_WRONG);
        }
        String qrcode = memberCardService.getQrcode(memberCardCreateQrcodeRequestData.getMemberCardNo());

        return Response.success(qrcode);
    }

    /**
     * Maps each lookup type to its own RedisKey builder, so each type gets a separate key space
     * that also varies by brand, channel and channel app. Any unrecognised type gets the same
     * fixed key string regardless of its value or ids.
     */
    private String getCacheKey(String fromFlag, String coreField, Integer brandId, Integer channelId, Integer channelAppId) {
        String result = null;
        switch (fromFlag) {
            case "mobileNo":
                result = RedisKey.getQueryDefaultMobileNoKey(brandId, channelId, channelAppId, coreField);
                break;
            case "dynamicCode":
                result = RedisKey.getQueryDefaultDynamicCodeNoKey(brandId, channelId, channelAppId, coreField);
                break;
            case "appUserId":
                result = RedisKey.getQueryDefaultAppUserIdKey(brandId, channelId, channelAppId, coreField);
                break;
            case "memberCardNo":
                result = RedisKey.getQueryDefaultMemberCardNoKey(brandId, channelId, channelAppId, coreField);
                break;
            default:
                result = "PLACEHOLDER";
        }
        return result;
    }

    /**
     * Read-through cache core. On a miss the generator runs with fromFlag, and any BaseException
     * it throws propagates without writing to the cache.
     */
    private List<MemberInfoQueryResponseData> queryCacheCore(String fromFlag, String coreField, Integer brandId, Integer channelId, Integer channelAppId, Function<String, List<MemberInfoQueryResponseData>> generator) throws BaseException {

        String key = getCacheKey(fromFlag, coreField, brandId, channelId, channelAppId);
        String jsonFromRedis = redisUtil.get(key);
        // A hit is parsed back into a list and returned without calling the generator. For up to
        // five minutes after a write, changes to the underlying member data are not visible
        // through /query/default.
        if (jsonFromRedis != null) {
            return JSON.parseArray(jsonFromRedis, MemberInfoQueryResponseData.class);
        }
        List<MemberInfoQueryResponseData> results = generator.apply(fromFlag);
        // Only non-empty lists are written, with a five-minute expiry. An empty result is never
        // cached, so a lookup that finds nothing reaches the service on every call.
        if (results.size() > 0) redisUtil.setEx(key, JSON.toJSONString(results), 5L, TimeUnit.MINUTES);
        return results;
    }

    /**
     * Supplies the generator that picks the MemberInfoService call matching fromFlag. The
     * mobile-number and app-user-id lookups are scoped by channelAppId, while the dynamic-code and
     * member-card-number lookups use the value alone. The cache key still includes all three ids
     * for every type. The lambda switches on the captured fromFlag instead of its parameter; both
     * hold the same value because queryCacheCore passes fromFlag to apply.
     */
    private List<MemberInfoQueryResponseData> queryCacheCore(String fromFlag, String coreField, Integer brandId, Integer channelId, Integer channelAppId) throws BaseException {
        return queryCacheCore(fromFlag, coreField, brandId, channelId, channelAppId, (fromFlagInput) -> {
            switch (fromFlag) {
                case "mobileNo":
                    return memberInfoService.getMemberInfoByChannelAppIdAndMobileNo(channelAppId, coreField);
                case "dynamicCode":
                    return memberInfoService.getMemberInfoByDynamicCardNo(coreField);
                case "appUserId":
                    return memberInfoService.getMemberInfoByChannelAppIdAndAppUserId(channelAppId, coreField);
                case "memberCardNo":
                    return memberInfoService.getMemberInfoByMemberCardNo(coreField);
                default:
                    // An unknown type yields an empty list, which queryCacheCore then leaves
                    // uncached.
                    return new ArrayList<>();
            }
        });
    }

    /**
     * Uses the first non-blank identifier in the order dynamic card number, member card number,
     * mobile number, app user id, and ignores the rest. For example, a request carrying both a
     * member card number and a mobile number is looked up by card number only. With none present
     * it throws OpenCardException carrying QUERY_DEFAULT_PARAM_WRONG.
     */
    @PostMapping("/query/default")
    // 验证手机号等敏感字段加密
    @EncryptSafeFieldsVerify(fields = "$.data.mobileNo")
    public Response<List<MemberInfoQueryResponseData>> query(@Valid @RequestBody RequestVO<MemberInfoQueryRequestData> request) throws BaseException {

        MemberInfoQueryRequestData memberInfoQueryRequestData = request.getData();

        if (StringUtils.isNotBlank(memberInfoQueryRequestData.getDynamicCardNo())) {
            return Response.success(queryCacheCore("dynamicCode", memberInfoQueryRequestData.getDynamicCardNo(), request.getBrandId(), request.getChannelId(), request.getChannelAppId()));
        } else if (StringUtils.isNotBlank(memberInfoQueryRequestData.getMemberCardNo())) {
            return Response.success(queryCacheCore("memberCardNo", memberInfoQueryRequestData.getMemberCardNo(), request.getBrandId(), request.getChannelId(), request.getChannelAppId()));
        } else if (StringUtils.isNotBlank(memberInfoQueryRequestData.getMobileNo())) {
            return Response.success(queryCacheCore("mobileNo", memberInfoQueryRequestData.getMobileNo(), request.getBrandId(), request.getChannelId(), request.getChannelAppId()));
        } else if (StringUtils.isNotBlank(memberInfoQueryRequestData.getAppUserId())) {
            return Response.success(queryCacheCore("appUserId", memberInfoQueryRequestData.getAppUserId(), request.getBrandId(), request.getChannelId(), request.getChannelAppId()));
        }
        throw new OpenCardException(ResponseCode.QUERY_DEFAULT_PARAM_WRONG);
    }

    /**
     * Uses the same identifier priority as query but calls MemberInfoService directly each time,
     * so results are never read from or written to Redis. With no identifier it throws
     * QueryDefaultException rather than the OpenCardException used by query.
     */
    @PostMapping("/query/realtime")
    // 验证手机号等敏感字段加密
    @EncryptSafeFieldsVerify(fields = "$.data.mobileNo")
    public Response<List<MemberInfoQueryResponseData>> realtimeQuery(@Valid @RequestBody RequestVO<MemberInfoQueryRequestData> request) throws QueryDefaultException, OpenCardException {
        MemberInfoQueryRequestData memberInfoQueryRequestData = request.getData();
        List<MemberInfoQueryResponseData> results = new ArrayList<>();

        if (StringUtils.isNotBlank(memberInfoQueryRequestData.getDynamicCardNo())) {
            results = memberInfoService.getMemberInfoByDynamicCardNo(memberInfoQueryRequestData.getDynamicCardNo());
            return Response.success(results);
        } else if (StringUtils.isNotBlank(memberInfoQueryRequestData.getMemberCardNo())) {
            results = memberInfoService.getMemberInfoByMemberCardNo(memberInfoQueryRequestData.getMemberCardNo());
            return Response.success(results);
        } else if (StringUtils.isNotBlank(memberInfoQueryRequestData.getMobileNo())) {
            results = memberInfoService.getMemberInfoByChannelAppIdAndMobileNo(request.getChannelAppId(), memberInfoQueryRequestData.getMobileNo());
            return Response.success(results);
        } else if (StringUtils.isNotBlank(memberInfoQueryRequestData.getAppUserId())) {
            results = memberInfoService.getMemberInfoByChannelAppIdAndAppUserId(request.getChannelAppId(), memberInfoQueryRequestData.getAppUserId());
            return Response.success(results);
        } else {
            throw new QueryDefaultException(ResponseCode.QUERY_DEFAULT_PARAM_WRONG);
        }
    }

    /**
     * Passes only the data payload to saveOrUpdateSegment. On return it answers with the
     * PUBLIC_SUCCESS code and message and no data.
     */
    @PostMapping("/segment/set")
    public Response<Void> updateSegment(@RequestBody @Valid RequestVO<MemberSegmentUpdateRequestData> request) throws SetSegmentException {

        MemberSegmentUpdateRequestData requestData = request.getData();

        memberOperationService.saveOrUpdateSegment(requestData);

        return Response.success(ResponseCode.PUBLIC_SUCCESS.getCode(), ResponseCode.PUBLIC_SUCCESS.getMessage());
    }

    /**
     * Passes only the data payload to addAccount and answers with the PUBLIC_SUCCESS code and
     * message and no data.
     */
    @PostMapping("/account/set")
    public Response<Void> addAccount(@RequestBody @Valid RequestVO<MemberAccountAddRequestData> request) throws AddAccountException {

        MemberAccountAddRequestData requestData = request.getData();

        memberPointService.addAccount(requestData);

        return Response.success(ResponseCode.PUBLIC_SUCCESS.getCode(), ResponseCode.PUBLIC_SUCCESS.getMessage());
    }

    @PostMapping("/activate")
    // 验证手机号等敏感字段加密
    @EncryptSafeFieldsVerify(fields = "$.data.mobileNo")
    public Response memberOperationActivate(@RequestBody @Valid RequestVO<MemberInfoActivateRequestData> request) throws Exception {

        MemberInfoActivateRequestData requestData = request.getData();

        // A null or empty job-type list skips the duplicate check entirely.
        if(!CollectionUtils.isEmpty(requestData.getJobTypes())) {
            // Counts occurrences per job value with toMap and Integer::sum, then keeps the keys
            // seen more than once. For job values A, B, A the map is {A=2, B=1}, leaving [A], so
            // the request fails with JOB_TYPE_JOBVALUE_DUPLICATE before the service runs.
            List<String> repeatJobValue = requestData.getJobTypes().stream().
                    collect(Collectors.toMap(MemberJobTypeData::getJobValue, i -> 1, Integer::sum))
                    .entrySet().stream().filter(entry -> entry.getValue() > 1).map(Map.Entry::getKey).collect(Collectors.toList());
            if(repeatJobValue.size() > 0) {
                throw new UpdateMemberInfoException(ResponseCode.JOB_TYPE_JOBVALUE_DUPLICATE);
            }
        }

        // Passes the whole envelope rather than only the data, so the service can read brand and
        // channel ids from it.
        memberOperationService.memberActivate(request);

        return Response.success(ResponseCode.PUBLIC_SUCCESS.getCode(), ResponseCode.PUBLIC_SUCCESS.getMessage());
    }

    @PostMapping("/update")
    // 验证手机号等敏感字段加密
    @EncryptSafeFieldsVerify(fields = "$.data.mobileNo")
    public Response memberOperationUpdate(@RequestBody @Valid RequestVO<MemberInfoUpdateRequestData> request) throws UpdateMemberInfoException {

        MemberInfoUpdateRequestData requestData = request.getData();

        if(!CollectionUtils.isEmpty(requestData.getJobTypes())) {
            // Same duplicate-job-value check as memberOperationActivate, here raised as
            // UpdateMemberInfoException.
            List<String> repeatJobValue = requestData.getJobTypes().stream().
                    collect(Collectors.toMap(MemberJobTypeData::getJobValue, i -> 1, Integer::sum))
                    .entrySet().stream().filter(entry -> entry.getValue() > 1).map(Map.Entry::getKey).collect(Collectors.toList());
            if(repeatJobValue.size() > 0) {
                throw new UpdateMemberInfoException(ResponseCode.JOB_TYPE_JOBVALUE_DUPLICATE);
            }
        }

        // As with activation, the whole request envelope is passed so brand and channel context
        // reach the service.
        memberOperationService.updateMemberInfo(request);

        return Response.success(ResponseCode.PUBLIC_SUCCESS.getCode(), ResponseCode.PUBLIC_SUCCESS.getMessage());
    }

    /**
     * Local function type whose apply may throw the checked BaseException, which
     * java.util.function.Function.apply cannot declare. This lets the generator lambdas throw
     * BaseException subtypes through queryCacheCore to the caller.
     */
    @FunctionalInterface
    private interface Function<T, R> {
        R apply(T t) throws BaseException;
    }
}
