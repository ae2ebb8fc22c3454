/*
 * One job entry for a member, pairing a status string with a value string.
 */
package cn.lorrevo.mmp.common.siebel.model.memberinfo.model;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class MemberInformationOthersJobTypes {
    private String jobStatus;
    private String jobValue;
}
