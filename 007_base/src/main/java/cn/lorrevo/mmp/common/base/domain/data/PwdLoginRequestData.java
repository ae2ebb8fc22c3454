/*
 * Login body with a member number and a password, both plain strings, with setters that return
 * this.
 */
package cn.lorrevo.mmp.common.base.domain.data;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 密码登录请求
 */
@Data
@Accessors(chain = true)
public class PwdLoginRequestData {
    private String memberNumber;

    private String password;
}
