/*
 * Declares a Spring Cloud Feign client that reads a channel app's callback configuration from the
 * mmp-global-api service with a GET to /callback-config/{channelAppId}. When the remote call
 * cannot be made, Spring uses CallbackConfigFallbackImpl, so callers receive an error Response
 * instead of an exception.
 */
package cn.lorrevo.mmp.membercard.api.feign;

import cn.lorrevo.mmp.common.api.Response;
import cn.lorrevo.mmp.membercard.api.feign.data.CallbackConfigQueryResponseData;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;

@FeignClient(value = "mmp-global-api",
        path="/callback-config",
        fallback = CallbackConfigFallbackImpl.class)
public interface CallbackConfigFeignClient {

    /**
     * The channelAppId path variable is filled in from the method argument.
     */
    @GetMapping(value="/{channelAppId}",consumes= MediaType.APPLICATION_JSON_VALUE)
    Response<CallbackConfigQueryResponseData> getCallbackConfig(@PathVariable("channelAppId") Integer channelAppId);

}
