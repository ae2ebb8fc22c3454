/*
 * tk.mybatis mapping of one mmp_member_info row: a member's names, contact data, profile fields,
 * status flags and wuid. Its key comes from SnowflakeGenId before insert.
 */
package cn.lorrevo.mmp.brand.domain.entity;

import cn.lorrevo.mmp.brand.domain.id.SnowflakeGenId;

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
 * Row of mmp_member_info.
 */
@Data
@Accessors(chain = true)
@NoArgsConstructor
@AllArgsConstructor
@Table(name = "mmp_member_info")
public class MemberInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    @Id
    @KeySql(genId = SnowflakeGenId.class)
    private Long memberId;
    private Integer brandId;
    private String brandCode;
    private Integer channelId;
    private String memberName;
    private String firstName;
    private String lastName;
    private String englishName;
    private String nickname;
    /**
     * PushMemberInfoToWuidServiceTest shows this value being copied unchanged into the global
     * service's mobile_number column.
     */
    private String mobileNo;
    private String email;
    private Integer gender;
    private Date birthday;
    private String avatar;
    private String education;
    private String profession;
    private String income;
    private String personalTitle;
    private String oicq;
    private Integer memberType;
    private Integer memberStatus;
    private Integer isCardUser;
    private Integer isVest;
    private Integer majorMemberStatus;
    private Integer employeeFlag;
    private String employeeNo;
    /**
     * Null until the member is pushed; the push test expects /init/pushMemberInfoToWuidService to
     * fill this column for a member inserted without it.
     */
    private Long wuid;
    private Date createAt;
    private String createBy;
    private Date updateAt;
    private String updateBy;
}
