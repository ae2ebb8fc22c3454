/*
 * Password change request holding a member number and the old and new passwords.
 */
package cn.lorrevo.mmp.common.siebel.model.memberinfo.req;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class MemberPwdReq {
    private String memberNumber;
    private String oldPassword;
    private String newPassword;
}
