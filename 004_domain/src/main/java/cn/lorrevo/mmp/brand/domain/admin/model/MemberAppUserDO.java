/*
 * Holds one binding of a member card to an app user id, with bind status and update audit fields.
 * Lombok adds getters, chainable setters, all-field equals/hashCode and one constructor taking
 * every field in order.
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

import java.util.Date;

/**
 * AppUserId与会员绑定DO
 *
 */
@AllArgsConstructor
@ToString
@EqualsAndHashCode
@Setter
@Getter
@Accessors(chain = true)
public class MemberAppUserDO {

    /**
     * Emitted as a JSON string so large ids keep precision in JavaScript clients.
     */
    @JsonSerialize(using = ToStringSerializer.class)
    private Long memberAppUserId;
    private String cardNo;
    private String memberName;
    private Integer bindStatus;
    private String appUserId;
    private Date bindDate;
    private String updateBy;
    private Date updateAt;
}
