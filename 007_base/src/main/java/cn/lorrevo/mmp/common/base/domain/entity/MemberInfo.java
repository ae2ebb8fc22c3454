/*
 * Row of mmp_member_info, the core member record: names, mobile, email, title, gender as Integer,
 * birthday and join date, brand and channel ids, an employee flag and number, and numeric type and
 * status.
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
 * 会员信息
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@Accessors(chain = true)
@Table(name = "mmp_member_info")
public class MemberInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Filled from SnowflakeGenId at insert time. Card.memberId and MemberExtend.memberId use the
     * same name and Long type.
     */
    @Id
    @KeySql(genId = SnowflakeGenId.class)
    private Long memberId;

    private String wuid;

    private String firstName;

    private String lastName;

    private String mobileNo;

    private String email;

    private String personalTitle;

    private Integer gender;

    private Date birthday;

    private Date joinDate;

    private Integer brandId;

    private Integer channelId;

    private String employeeFlag;

    private String employeeNo;

    private Integer memberType;

    private Integer memberStatus;
}
