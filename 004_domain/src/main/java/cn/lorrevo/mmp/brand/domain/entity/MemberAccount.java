/*
 * tk.mybatis mapping of one mmp_member_account row, which links a member and a card to an account
 * with its current and total values.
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
 * Row of mmp_member_account.
 */
@Data
@Accessors(chain = true)
@NoArgsConstructor
@AllArgsConstructor
@Table(name = "mmp_member_account")
public class MemberAccount implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The key comes from SnowflakeGenId before insert.
     */
    @Id
    @KeySql(genId = SnowflakeGenId.class)
    private Long memberAccountId;
    private Long memberId;
    private Long cardId;
    private String cardNo;
    private String accountId;
    private String accountName;
    private Integer accountCurrentValue;
    private Integer accountTotalValue;
    private Integer status;
    private Date createAt;
    /**
     * A Long here, while the other entities hold createBy as a String; this table has no update
     * columns.
     */
    private Long createBy;
}
