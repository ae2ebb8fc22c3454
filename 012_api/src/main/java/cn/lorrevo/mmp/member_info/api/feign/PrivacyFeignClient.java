/*
 * Declares a Feign client for the "mmp-global-api" service under the "/privacy" path. getPrivacy
 * sends the request as a JSON POST to "/privacy/get" and returns the wrapped PrivacyQueryResponse;
 * PrivacyFallbackImpl is registered as its fallback.
 */
package cn.lorrevo.mmp.member_info.api.feign;

import cn.lorrevo.mmp.common.api.Response;
import cn.lorrevo.mmp.member_info.api.feign.data.PrivacyQueryRequestData;
import cn.lorrevo.mmp.member_info.api.feign.data.PrivacyQueryResponse;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

/**
 * 隐私政策 Feign
 *
 */
@FeignClient(name = "mmp-global-api", path = "/privacy", fallback = PrivacyFallbackImpl.class)
public interface PrivacyFeignClient {

    @PostMapping(value = "/get", consumes = "application/json")
    Response<PrivacyQueryResponse> getPrivacy(PrivacyQueryRequestData request);
}
