/*
 * Exposes POST /test/testFeign, which reads no request data and always answers with a success
 * Response carrying no data.
 */
package cn.lorrevo.mmp.global.api.controller;

import com.pcgroup.framework.api.entity.Response;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/test")
public class TestController {


    @PostMapping("/testFeign")
    public Response queryOrCreate() {
        return Response.success();
    }

}
