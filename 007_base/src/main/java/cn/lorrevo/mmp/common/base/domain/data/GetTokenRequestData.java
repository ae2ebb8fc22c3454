/*
 * Single-field request body holding the app id, with setters that return this.
 */
package cn.lorrevo.mmp.common.base.domain.data;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 获取二维码token请求
 */
@Data
@Accessors(chain = true)
public class GetTokenRequestData {
    private String appId;
}
