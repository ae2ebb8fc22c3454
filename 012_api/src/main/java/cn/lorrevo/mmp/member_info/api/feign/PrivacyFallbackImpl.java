/*
 * Fallback for PrivacyFeignClient, named in that client's annotation; instead of data it returns
 * an error Response with PRIVACY_REMOTE_WRONG.
 */
package cn.lorrevo.mmp.member_info.api.feign;

import cn.lorrevo.mmp.common.api.Response;
import cn.lorrevo.mmp.common.code_and_msg.CodeAndMsg;
import cn.lorrevo.mmp.member_info.api.feign.data.PrivacyQueryRequestData;

import org.springframework.stereotype.Service;

@Service
public class PrivacyFallbackImpl implements PrivacyFeignClient {
    @Override
    public Response getPrivacy(PrivacyQueryRequestData request) {
        // The error code lets callers tell a failed remote call apart from a real privacy result.
        return Response.error(CodeAndMsg.PRIVACY_REMOTE_WRONG);
    }
}
