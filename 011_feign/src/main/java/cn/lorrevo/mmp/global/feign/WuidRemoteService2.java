/*
 * Feign client for the mmp-global-api service that posts a wrapped query-or-create request and
 * returns the service's wrapped reply.
 */
package cn.lorrevo.mmp.global.feign;

import cn.lorrevo.mmp.global.domain.data.WuidQueryOrCreateRequestData;
import cn.lorrevo.mmp.global.domain.data.WuidQueryOrCreateResponseData;
import cn.lorrevo.mmp.global.domain.vo.RequestVO;

import com.pcgroup.framework.api.entity.Response;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.PostMapping;

@FeignClient(name = "mmp-global-api")
public interface WuidRemoteService2 {

    /**
     * The unannotated parameter is sent as the request body with a JSON content type, and the
     * reply is decoded into a Response carrying WuidQueryOrCreateResponseData.
     */
    @PostMapping(value = "/wuid/queryOrCreate2", consumes = MediaType.APPLICATION_JSON_VALUE)
    Response<WuidQueryOrCreateResponseData> queryOrCreate(RequestVO<WuidQueryOrCreateRequestData> request);
}
