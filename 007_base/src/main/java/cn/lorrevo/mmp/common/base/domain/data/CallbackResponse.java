package cn.lorrevo.mmp.common.base.domain.data;

import com.alibaba.fastjson.annotation.JSONField;

import lombok.Data;

/**
 * 回调第三方响应
 */
@Data
public class CallbackResponse {
    /**
     * resultMessage below is written under its own name; resultMsg is accepted only when reading.
     */
    private String resultCode;

    /** the third party answers it as resultMsg */
    @JSONField(alternateNames = "resultMsg")
    private String resultMessage;
}
