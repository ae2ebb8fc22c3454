/*
 * Carries the inputs for merging members, from a source to a destination member number, with
 * points, store and comment; Lombok supplies accessors, chained setters, a builder and both
 * constructors.
 */
package cn.lorrevo.mmp.common.base.domain.dto;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

/**
 * 会员信息合并DTO
 * @className MemberInfoToMergeDTO
 **/
@Data
@Accessors(chain = true)
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class MemberInfoToMergeDTO {

    //公共参数
    private Integer brandId;
    private Integer channelId;
    private Integer channelAppId;


    //关键检索参数
    private String srcMemberNumber;
    private String destMemberNumber;
    /**
     * Boxed Integer, so it stays null when not set.
     */
    private Integer transferPoint;
    private Integer storeId;
    private String comment;


}
