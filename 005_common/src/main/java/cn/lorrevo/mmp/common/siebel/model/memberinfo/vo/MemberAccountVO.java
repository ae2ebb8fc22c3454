/*
 * Member account lookup with paging, starting at index 0 with page size 10 by default.
 */
package cn.lorrevo.mmp.common.siebel.model.memberinfo.vo;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class MemberAccountVO {

    private String memberAccount;

    private int index=0;

    private int pageSize=10;
}
