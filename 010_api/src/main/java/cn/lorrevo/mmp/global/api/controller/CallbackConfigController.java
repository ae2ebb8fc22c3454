/*
 * Serves GET /callback-config/{channelAppId}, handing the path id to CallbackConfigService and
 * wrapping whatever comes back in a success Response. A lookup that finds nothing is therefore not
 * an error to the caller; the test expects the data field to be absent then.
 */
package cn.lorrevo.mmp.global.api.controller;

import cn.lorrevo.mmp.global.api.service.CallbackConfigService;
import cn.lorrevo.mmp.global.domain.entity.CallbackConfig;

import com.pcgroup.framework.api.entity.Response;

import lombok.RequiredArgsConstructor;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping({"/callback-config"})
@RequiredArgsConstructor
public class CallbackConfigController {

    private final CallbackConfigService callbackConfigService;

    // Answers with the callback config of the channel app; data is null when none is configured.
    @GetMapping({"/{channelAppId}"})
    public Response<CallbackConfig> getCallbackConfig(@PathVariable Integer channelAppId) {
        // A path segment that is not a number fails conversion to Integer before the service is
        // called.
        return Response.success(callbackConfigService.getCallbackConfig(channelAppId));
    }

}
