package cn.lorrevo.mmp.common.base.domain.data;

import lombok.Data;

/**
 * 回调第三方响应
 */
@Data
public class CallbackResponse {
    private String resultCode;

    private String resultMessage;
}
