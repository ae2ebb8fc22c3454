/*
 * Serves POST /privacy/get, reading the query from the JSON body and passing it unchanged to
 * PrivacyPolicyService. The result, found or not, is wrapped as success. Whether the policy
 * content comes back is decided by includeContent in that body, which the service checks.
 */
package cn.lorrevo.mmp.global.api.controller;

import cn.lorrevo.mmp.global.api.service.PrivacyPolicyService;
import cn.lorrevo.mmp.global.domain.data.PrivacyQueryRequestData;
import cn.lorrevo.mmp.global.domain.entity.PrivacyPolicy;

import com.pcgroup.framework.api.entity.Response;

import lombok.RequiredArgsConstructor;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping({"/privacy"})
@RequiredArgsConstructor
public class PrivacyPolicyController {

    private final PrivacyPolicyService privacyPolicyService;

    // Answers with the privacy policy of privacyId; an unknown id answers success with no data.
    @PostMapping({"/get"})
    public Response<PrivacyPolicy> getPrivacy(@RequestBody PrivacyQueryRequestData request) {
        return Response.success(privacyPolicyService.getPrivacy(request));
    }

}
