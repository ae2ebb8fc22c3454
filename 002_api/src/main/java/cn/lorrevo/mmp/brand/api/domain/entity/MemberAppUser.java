/*
 * Entity mapped to table mmp_member_app_user that links a brand member to a user id on a channel's
 * platform app, recording bind type, status, bind and unbind times, reason and last updater.
 */
package cn.lorrevo.mmp.brand.api.domain.entity;

import cn.lorrevo.mmp.brand.api.genid.SnowflakeGenId;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Table;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;
import tk.mybatis.mapper.annotation.KeySql;

/**
 * Lombok generates getters, setters that return this for chaining, equals and hashCode over all
 * fields, plus no-argument and all-argument constructors.
 */
@Data
@Accessors(chain = true)
@NoArgsConstructor
@AllArgsConstructor
@Table(name = "mmp_member_app_user")
public class MemberAppUser implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The key is filled in by tk.mybatis through SnowflakeGenId on insert, so callers leave
     * memberAppUserId null.
     */
    @Id
    @KeySql(genId = SnowflakeGenId.class)
    private Long memberAppUserId;

    /**
     * 品牌ID
     */
    private Long brandId;
    /**
     * 品牌code
     */
    private String brandCode;

    /**
     * 渠道id
     */
    private Integer channelId;

    /**
     * 渠道小程序ID
     */
    private Integer channelAppId;

    /**
     * 平台appid
     */
    private String platformAppId;

    /**
     * 会员id
     */
    private Long memberId;

    /**
     * openid
     */
    private String appUserId;

    /**
     * 绑定类型
     */
    private Integer bindType;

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
    private Date upbindDate;

    /**
     * 解绑、禁用原因
     */
    private String upbindReason;

    /**
     * 更新时间
     */
    private Date updateAt;

    /**
     * 操作人
     */
    private String updateBy;
}
