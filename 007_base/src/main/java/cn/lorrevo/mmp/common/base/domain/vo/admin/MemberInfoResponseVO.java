/*
 * Returns one member's details to admin callers as a bean with chained setters.
 */
package cn.lorrevo.mmp.common.base.domain.vo.admin;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class MemberInfoResponseVO {

    /**
     * Written to JSON as a string rather than a number, so long ids above 2^53 keep every digit in
     * JavaScript clients.
     */
    @JsonSerialize(using = ToStringSerializer.class)
    private Long memberId;
    /**
     * Serialized as a string for the same reason as memberId.
     */
    @JsonSerialize(using = ToStringSerializer.class)
    private Long wuid;
    private String mobileNo;
    private Integer memberType;
    private Integer channelId;
    private String channelName;

}
