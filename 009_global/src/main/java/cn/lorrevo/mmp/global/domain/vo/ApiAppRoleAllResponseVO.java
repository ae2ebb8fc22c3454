/*
 * Flat result row joining organization, channel, channel app and role names with their IDs, plus
 * who created it and when.
 */
package cn.lorrevo.mmp.global.domain.vo;

import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Lombok generates accessors, equals, hashCode and toString, and the chained accessors make each
 * setter return this.
 */
@Data
@Accessors(chain = true)
public class ApiAppRoleAllResponseVO {
    /**
     * 组织ID
     */
    private Integer brandId;

    /**
     * 组织名
     */
    private String brandName;

    /**
     * 渠道ID
     */
    private Integer channelId;

    /**
     * 渠道名
     */
    private String channelName;

    /**
     * 渠道应用ID
     */
    private Integer appId;

    /**
     * 渠道应用名
     */
    private String appName;

    /**
     * 角色名
     */
    private String apiRolesName;

    /**
     * 创建人
     */
    private Integer createBy;

    /**
     * 创建时间
     */
    private Date createAt;
}
