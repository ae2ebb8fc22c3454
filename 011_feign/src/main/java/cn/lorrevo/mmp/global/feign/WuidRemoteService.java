/*
 * Declares a Spring Cloud OpenFeign client that sends a WUID query-or-create request as a JSON
 * POST to the mmp-global-api service and returns the wrapped response data.
 */
package cn.lorrevo.mmp.global.feign;

import cn.lorrevo.mmp.global.domain.data.WuidQueryOrCreateRequestData;
import cn.lorrevo.mmp.global.domain.data.WuidQueryOrCreateResponseData;
import cn.lorrevo.mmp.global.domain.vo.RequestVO;

import com.pcgroup.framework.api.entity.Response;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

/**
 * With no url attribute, the name serves as the service id, so the target host comes from service
 * discovery or client configuration.
 */
@FeignClient(name = "mmp-global-api")
public interface WuidRemoteService {

    /**
     * 查询或者创建WUID
     *
     * @param requestVO 查询或创建WUID的请求报文
     * @return 查询或创建WUID的响应
     */
    @PostMapping(value = "/wuid/queryOrCreate", consumes = "application/json")
    Response<WuidQueryOrCreateResponseData> queryOrCreate(RequestVO<WuidQueryOrCreateRequestData> requestVO);

}
