/*
 * Feign client for the mmp-global-api service; calling testFeign sends an HTTP request to
 * test/testFeign and returns the decoded Response.
 */
package cn.lorrevo.mmp.global.feign;

import com.pcgroup.framework.api.entity.Response;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestMapping;

@FeignClient(name = "mmp-global-api")
public interface TestFeignService {
    @RequestMapping("test/testFeign")
    Response testFeign();
}
