/*
 * Pairs a user id with a privacyId within a brand, channel and channel app; Lombok supplies a
 * builder, chained setters and equality.
 */
package cn.lorrevo.mmp.common.base.domain.dto;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@Accessors(chain = true)
public class PolicyAuthorizeDTO {
    private Integer brandId;
    private Integer channelId;
    private Integer channelAppId;
    private String userId;
    private String privacyId;
}
