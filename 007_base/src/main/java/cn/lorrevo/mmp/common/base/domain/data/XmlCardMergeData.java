/*
 * Pair of member numbers, source and destination, set through chained setters and compared by
 * value through the equals and hashCode that Lombok's @Data generates.
 */
package cn.lorrevo.mmp.common.base.domain.data;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(prefix = {})
public class XmlCardMergeData {
    private String srcMemberNumber;
    private String destMemberNumber;

    public XmlCardMergeData setSrcMemberNumber(String srcMemberNumber) {
        this.srcMemberNumber = srcMemberNumber;
        return this;
    }

    public XmlCardMergeData setDestMemberNumber(String destMemberNumber) {
        this.destMemberNumber = destMemberNumber;
        return this;
    }
}
