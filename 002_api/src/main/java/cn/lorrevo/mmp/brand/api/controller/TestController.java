/*
 * Test endpoints with fixed replies, one per HTTP method (GET, POST, PUT, DELETE), each wrapped in
 * the framework Response, plus a POST that validates a TestEmailData body.
 */
package cn.lorrevo.mmp.brand.api.controller;

import cn.lorrevo.mmp.brand.api.domain.data.TestEmailData;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.pcgroup.framework.api.entity.Response;

import java.util.List;
import java.util.Map;

import javax.validation.Valid;

import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class TestController {

    @GetMapping("/test/get")
    public Response<String> get() {
        return Response.success("helloworld");
    }

    @PostMapping("/test/post")
    public Response<List<String>> post() {
        return Response.success(Lists.newArrayList("hello","world"));
    }

    @PutMapping("/test/put")
    public Response<Map<String, String>> put() {
        // A HashMap gives no key order, so the two entries may come out in either order.
        Map<String, String> map = Maps.newHashMap();
        map.put("hello","world");
        map.put("hiya","stranger");

        return Response.success(map);
    }

    @DeleteMapping("/test/delete")
    public Response<Boolean> delete() {
        return Response.success(Boolean.TRUE);
    }

    @PostMapping("/test/testEmail")
    public Response<String> testEmail(@RequestBody @Valid TestEmailData data) {
        // Prints the validated email to standard output, then replies with a fixed greeting;
        // @Valid rejects an invalid body before this runs.
        System.out.println(data.getEmail());
        return Response.success("你好");
    }
}
