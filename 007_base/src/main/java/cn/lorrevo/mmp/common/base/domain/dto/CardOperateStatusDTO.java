/*
 * Identifies a member card target by brand id, channel id, channel app id and member number. It
 * can be built through the builder, through the all-args constructor, or through the no-arg
 * constructor plus chained setters. Equality covers all four fields.
 */
package cn.lorrevo.mmp.common.base.domain.dto;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

@EqualsAndHashCode
@ToString
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class CardOperateStatusDTO {
    private Integer brandId;

    private Integer channelId;

    private Integer channelAppId;

    private String memberNumber;

    public Integer getBrandId() {
        return brandId;
    }

    public Integer getChannelId() {
        return channelId;
    }

    public Integer getChannelAppId() {
        return channelAppId;
    }

    public String getMemberNumber() {
        return memberNumber;
    }

    public CardOperateStatusDTO setBrandId(Integer brandId) {
        this.brandId = brandId;
        return this;
    }

    public CardOperateStatusDTO setChannelId(Integer channelId) {
        this.channelId = channelId;
        return this;
    }

    public CardOperateStatusDTO setChannelAppId(Integer channelAppId) {
        this.channelAppId = channelAppId;
        return this;
    }

    public CardOperateStatusDTO setMemberNumber(String memberNumber) {
        this.memberNumber = memberNumber;
        return this;
    }
}
