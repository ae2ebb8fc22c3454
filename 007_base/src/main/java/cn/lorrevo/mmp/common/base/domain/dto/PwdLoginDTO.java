/*
 * Holds a password login request: the brand, channel and channel app the login is made through,
 * plus the member number and password. Lombok supplies a builder, both constructors and chained
 * accessors.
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
public class PwdLoginDTO {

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
     * 会员号
     */
    private String memberNumber;

    /**
     * 密码
     */
    private String password;

}
