/*
 * One email address, checked by the Email rule and reported with the member-info update email
 * code.
 */
package cn.lorrevo.mmp.brand.api.domain.data;

import cn.lorrevo.mmp.brand.api.constant.ResponseCode;
import cn.lorrevo.mmp.brand.api.validate.Email;

import lombok.Data;

/**
 * /test/testEmail 的请求体
 */
@Data
public class TestEmailData {

    @Email(responseCode = ResponseCode.MEMBER_INFO_UPDATE_EMAIL_WRONG)
    private String email;
}
