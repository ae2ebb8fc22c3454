/*
 * Response pairing one channel app's ID and name with a list of API role IDs.
 */
package cn.lorrevo.mmp.global.domain.vo;

import java.util.List;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class ApiAppRoleResponseVO {

    private Integer channelAppId;

    private String channelAppName;

    private List<Integer> apiRoleIds;
}
