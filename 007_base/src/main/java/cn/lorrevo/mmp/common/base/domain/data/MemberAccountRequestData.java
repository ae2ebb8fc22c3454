/*
 * Groups a member number, a member account string and a ConfigAccount, with no validation
 * annotations; Lombok supplies chained accessors.
 */
package cn.lorrevo.mmp.common.base.domain.data;

import cn.lorrevo.mmp.common.base.domain.entity.ConfigAccount;
import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class MemberAccountRequestData {
    private String memberNumber;
    private String memberAccount;
    private ConfigAccount memberConfigAccount;
}
