/*
 * Holds one row of mmp_member_action_log: a member's action with its session, IP, user agent,
 * referer, numeric type code, before and after text and a remark. Lombok generates accessors, a
 * builder and setters that return the object for chaining.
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
@Table(name = "mmp_member_action_log")
public class MemberActionLog implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * tk.mybatis fills this key through SnowflakeGenId on insert, so callers leave it unset.
     */
    @Id
    @KeySql(genId = SnowflakeGenId.class)
    private Long memberActionLogId;

    private Long memberId;

    private String sessionId;

    private String actionIp;

    private String actionUa;

    private String actionReferer;

    private Integer actionType;

    private String actionBefore;

    private String actionAfter;

    private String remark;

    private Date createAt;
}
