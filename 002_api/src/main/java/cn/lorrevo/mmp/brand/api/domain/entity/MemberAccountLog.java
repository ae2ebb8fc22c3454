/*
 * Maps one row of mmp_member_account_log, recording a single adjustment to a member's card
 * account: the change value, the account values before and after it, which card and account it
 * hit, who ran it and when. Lombok supplies chained setters and both constructors, and tk.mybatis
 * fills the primary key from the snowflake generator on insert.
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
 * (MemberAccountLog)实体类
 */
@Accessors(chain = true)
@Data
@Table(name = "mmp_member_account_log")
@AllArgsConstructor
@NoArgsConstructor
public class MemberAccountLog implements Serializable {
    /**
     * Fixed at 1, so previously serialized instances still deserialize after field changes unless
     * this value is bumped.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 账户日志ID
     */
    @Id
    @KeySql(genId = SnowflakeGenId.class)
    private Long accountLogId;

    /**
     * 用户ID
     */
    private Long memberId;

    /**
     * 卡ID
     */
    private Long cardId;

    /**
     * 卡号
     */
    private String cardNo;

    /**
     * 调整值
     */
    private Integer accountValue;

    /**
     * 账户ID
     */
    private String accountId;

    /**
     * 账户名称
     */
    private String accountName;

    /**
     * 执行前账户值
     */
    private Integer oldAccountValue;

    /**
     * 调整后账户值
     */
    private Integer newAccountValue;

    /**
     * 备注
     */
    private String remark;

    /**
     * 执行时间
     */
    private Date createAt;

    /**
     * 执行人
     */
    private Long createBy;


}
