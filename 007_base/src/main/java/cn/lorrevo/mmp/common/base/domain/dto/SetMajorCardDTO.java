/*
 * Holds a request to set a member's major card by card number within a brand, channel and channel
 * app; Lombok supplies builder, constructors and chained accessors.
 */
package cn.lorrevo.mmp.common.base.domain.dto;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

@Builder
@NoArgsConstructor
@AllArgsConstructor
@Data
@Accessors(chain = true)
public class SetMajorCardDTO {

    /**
     * 品牌id
     */
    private Integer brandId;

    /**
     * 渠道id
     */
    private Integer channelId;

    /**
     * 渠道应用id
     */
    private Integer channelAppId;

    /**
     * 卡号
     */
    private String cardNo;
}
