/*
 * Holds a channel app's callback URL and app secret; Lombok generates chained setters that return
 * this.
 */
package cn.lorrevo.mmp.membercard.api.feign.data;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * mmp-global-api /callback-config/{channelAppId} 返回的回调配置
 */
@Data
@Accessors(chain = true)
public class CallbackConfigQueryResponseData {

    private String callbackUrl;

    private String appSecret;
}
