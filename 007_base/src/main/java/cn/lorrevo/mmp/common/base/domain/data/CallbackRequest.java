/*
 * Envelope for a callback to a third party: an app id, a timestamp and a signature around a
 * CallbackRequestData payload, buildable with a builder.
 */
package cn.lorrevo.mmp.common.base.domain.data;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 回调第三方请求
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class CallbackRequest {
    private String appId;

    private String timestamp;

    private String sign;

    private CallbackRequestData data;
}
