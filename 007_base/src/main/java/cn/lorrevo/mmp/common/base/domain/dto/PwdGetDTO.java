/*
 * Holds a member number scoped by brand, channel and channel app ids; every field is boxed, so any
 * may be null.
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
public class PwdGetDTO {
    private Integer brandId;
    private Integer channelId;
    private Integer channelAppId;
    private String memberNumber;

}
