/*
 * Request body carrying a dynamic code, an access_token and the is_expire_dynamic_code flag, all
 * as strings.
 */
package cn.lorrevo.mmp.common.base.domain.data;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 动态码换卡号请求
 */
@Data
@Accessors(chain = true)
public class GetCardCodeRequestData {
    private String code;

    private String access_token;

    private String is_expire_dynamic_code;
}
