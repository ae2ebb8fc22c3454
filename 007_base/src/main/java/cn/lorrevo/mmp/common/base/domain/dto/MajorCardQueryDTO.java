/*
 * Holds the brand, channel, type and card fields used to query a member's main card and to serve
 * as its cache model; Lombok generates accessors, chained setters that return this, a builder and
 * both constructors.
 */
package cn.lorrevo.mmp.common.base.domain.dto;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

/**
 * 查询用户主卡，缓存使用的MODEL
 * @className MajorCardQueryDTO
 **/
@Data
@Accessors(chain = true)
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class MajorCardQueryDTO {

    //公共参数
    private Integer brandId;
    private Integer channelId;
    private Integer channelAppId;
    private String type;
    private String queryId;
    private String cacheType; //主要用于记录缓存方式


    //关键检索参数
    private String cardNum;
    /**
     * These card values are the key lookup values, and every field is a boxed type or String, so
     * any of them may be null when unset.
     */
    private String cardFull;


}
