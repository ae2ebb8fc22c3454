package cn.lorrevo.mmp.brand.domain.vo;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * One member as the admin shows it; memberTypeStr is the label of memberType. Ids are written as
 * strings so JavaScript clients keep them exact.
 */
@Data
@Accessors(chain = true)
public class MemberInfoResponseVO {

    /**
     * Written as a JSON string, e.g. 1234567890123456789 becomes "1234567890123456789". JavaScript
     * numbers lose precision above 2^53.
     */
    @JsonSerialize(using = ToStringSerializer.class)
    private Long memberId;

    @JsonSerialize(using = ToStringSerializer.class)
    private Long wuid;

    private String mobileNo;

    private String memberName;

    private Integer memberType;

    private String memberTypeStr;

    private Integer memberStatus;

    /**
     * An Integer fits a JavaScript number, so it stays numeric.
     */
    private Integer channelId;
}
