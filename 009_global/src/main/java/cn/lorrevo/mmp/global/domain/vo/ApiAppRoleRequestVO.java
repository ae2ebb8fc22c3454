/*
 * Request carrying brand and channel IDs with no constraints, so either may be null.
 */
package cn.lorrevo.mmp.global.domain.vo;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class ApiAppRoleRequestVO {

    private Integer brandId;

    private Integer channelId;
}
