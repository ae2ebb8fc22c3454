/*
 * Holds one member number. The setter returns this for chaining, and @Data adds the getter,
 * equals, hashCode and toString.
 */
package cn.lorrevo.mmp.common.base.domain.data;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(prefix = {})
public class XmlMemberStatusData {
    private String memberNumber;

    public XmlMemberStatusData setMemberNumber(String memberNumber) {
        this.memberNumber = memberNumber;
        return this;
    }
}
