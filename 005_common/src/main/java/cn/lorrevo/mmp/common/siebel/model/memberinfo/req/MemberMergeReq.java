/*
 * Names a source and a destination member by number for a merge.
 */
package cn.lorrevo.mmp.common.siebel.model.memberinfo.req;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class MemberMergeReq {

    private String srcMemberNumber;
    private String destMemberNumber;

}
