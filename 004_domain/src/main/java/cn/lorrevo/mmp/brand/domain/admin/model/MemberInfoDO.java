/*
 * Carries a member's basic profile: card, mobile, type, points, status, and brand and channel
 * names, with the same Lombok accessors.
 */
package cn.lorrevo.mmp.brand.domain.admin.model;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * 会员基本信息DO
 *
 */
@AllArgsConstructor
@ToString
@EqualsAndHashCode
@Setter
@Getter
@Accessors(chain = true)
public class MemberInfoDO {

    /**
     * Also string-serialized; wuid below stays a JSON number.
     */
    @JsonSerialize(using = ToStringSerializer.class)
    private Long memberId;
    private String cardNo;
    private Long wuid;
    private String mobileNo;
    private Integer memberType;
    private Integer pointValue;
    private Integer memberStatus;
    private String brandName;
    private String channelName;
    private String channelAppName;
}
