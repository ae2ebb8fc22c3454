/*
 * Activation request that extends MemberInformationOthers with channel fields and contact details;
 * all of these fields, birthday included, are strings, and Lombok's setters return the request for
 * chaining.
 */
package cn.lorrevo.mmp.common.siebel.model.memberinfo.req;

import cn.lorrevo.mmp.common.siebel.model.memberinfo.model.MemberInformationOthers;
import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class MemberActivationReq extends MemberInformationOthers {

    private String activationChannel;
    private String modifyChannel;

    private String memberNumber;
    private String mobileNo;
    private String contactLastName;
    private String contactFirstName;
    private String gender;
    private String birthday;
    private String email;

}
