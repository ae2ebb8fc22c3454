/*
 * Request body pairing a user id with a privacy clause id, with setters that return this.
 */
package cn.lorrevo.mmp.common.base.domain.data;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 隐私条款授权请求
 */
@Data
@Accessors(chain = true)
public class CheckAuthorizeRequestData {
    private String userId;

    private String privacyId;
}
