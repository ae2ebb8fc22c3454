/*
 * Holds one row of mmp_member_app_user, linking a member to a user identity inside a channel
 * application under a brand, with the bind status and the bind and unbind details. Lombok supplies
 * accessors, equals and hashCode, a builder and chainable setters. The no-argument constructor
 * lets the mapper create instances before it fills their fields.
 */
package cn.lorrevo.mmp.common.base.domain.entity;

import cn.lorrevo.mmp.common.genid.SnowflakeGenId;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Table;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;
import tk.mybatis.mapper.annotation.KeySql;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@Accessors(chain = true)
@Table(name = "mmp_member_app_user")
public class MemberAppUser implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The key comes from SnowflakeGenId through tk.mybatis on insert, not from the database.
     */
    @Id
    @KeySql(genId = SnowflakeGenId.class)
    private Long memberAppUserId;
    /**
     * 品牌ID
     */
    private Long brandId;
    /**
     * 渠道ID
     */
    private Integer channelId;
    /**
     * 渠道应用ID
     */
    private Integer channelAppId;
    /**
     * 绑定类型
     */
    private String bindType;
    /**
     * 会员ID
     */
    private Long memberId;
    /**
     * 平台应用用户ID
     */
    private String platformAppUserId;
    /**
     * 应用用户ID
     */
    private String appUserId;
    /**
     * 绑定状态
     */
    private Integer bindStatus;
    /**
     * 绑定时间
     */
    private Date bindDate;
    /**
     * 解绑时间
     */
    private Date unbindDate;
    /**
     * 解绑原因
     */
    private String unbindReason;
    /**
     * 更新时间
     */
    private Date updateAt;
    /**
     * 更新人
     */
    private String updateBy;
}
