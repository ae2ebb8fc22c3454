/*
 * Row of the mmp_member_privacy table that records, per member, app user and brand/channel/app,
 * which privacy policy id and version applies, with audit times and authors.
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

/**
 * With chain = true, Lombok setters return this, so calls such as setBrandId(..).setMemberId(..)
 * can be chained.
 */
@Table(name = "mmp_member_privacy")
@Builder
@Data
@Accessors(chain = true)
@NoArgsConstructor
@AllArgsConstructor
public class MemberPrivacy implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @KeySql(genId = SnowflakeGenId.class)
    private Long memberPrivacyId;

    private Integer brandId;

    private Integer channelId;

    private Integer channelAppId;

    private Long memberId;

    private String appUserId;

    private Integer commPrivacyPolicyId;

    private String version;

    private Date createAt;

    private String createBy;

    private Date updateAt;

    private String updateBy;
}
