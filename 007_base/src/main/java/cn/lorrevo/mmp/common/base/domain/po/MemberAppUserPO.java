/*
 * Plain record of one member's binding to a channel app, with bind and unbind details; Lombok
 * generates accessors, setters that return this for chaining, a builder, and no-argument and
 * all-field constructors.
 */
package cn.lorrevo.mmp.common.base.domain.po;

import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

/**
 *  会员渠道绑定记录
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@Accessors(chain = true)
public class MemberAppUserPO {

    private Integer memberAppUserId;
    private Long brandId;
    private Integer channelId;
    private Integer channelAppId;
    private Long memberId;
    private String platformAppUserId;

    private String appUserId;
    private Integer bindStatus;
    private Date bindDate;
    /**
     * Unbind date and reason are kept alongside the bind fields in the same record.
     */
    private Date unbindDate;
    private String unbindReason;
    private Date updateAt;
    private String updateBy;
}
