/*
 * Holds the brand and channel fields plus the source and destination member numbers for a member
 * rollback; Lombok supplies accessors, chained setters, a builder and both constructors.
 */
package cn.lorrevo.mmp.common.base.domain.dto;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

/**
 * 会员回退信息DTO
 * @className MemberInfoToMergeReplayDTO
 **/
@Data
@Accessors(chain = true)
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class MemberInfoToMergeReplayDTO {

    //公共参数
    private Integer brandId;
    private Integer channelId;
    private Integer channelAppId;


    //关键检索参数
    private String srcMemberNumber;
    private String destMemberNumber;


}
