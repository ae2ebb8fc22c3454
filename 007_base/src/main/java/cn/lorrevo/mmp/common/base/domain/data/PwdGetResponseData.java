/*
 * Returns a member number paired with its password. It is built through the Lombok builder or
 * either constructor.
 */
package cn.lorrevo.mmp.common.base.domain.data;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Accessors(chain = true)
@Builder
public class PwdGetResponseData {
    private String memberNumber;
    private String password;
}
