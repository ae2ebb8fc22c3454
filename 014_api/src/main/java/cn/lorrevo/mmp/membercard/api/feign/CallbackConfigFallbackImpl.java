/*
 * Fallback for the callback-config Feign client: the lookup does not call anything and returns an
 * error Response with CodeAndMsg.PRIVACY_REMOTE_WRONG.
 */
package cn.lorrevo.mmp.membercard.api.feign;

import cn.lorrevo.mmp.common.api.Response;
import cn.lorrevo.mmp.common.code_and_msg.CodeAndMsg;

import org.springframework.stereotype.Service;

@Service
public class CallbackConfigFallbackImpl implements CallbackConfigFeignClient {
    @Override
    public Response getCallbackConfig(Integer channelAppId) {
        return Response.error(CodeAndMsg.PRIVACY_REMOTE_WRONG);
    }
}
