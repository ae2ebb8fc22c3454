/*
 * Request body carrying a pay code and an access_token, with setters that return this.
 */
package cn.lorrevo.mmp.common.base.domain.data;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 付款码换卡号请求
 */
@Data
@Accessors(chain = true)
public class GetCardCodeByPayCodeRequestData {
    private String code;

    private String access_token;
}
