/*
 * Persistent row of the mmp_member_account_log table, recording one change to a member card's
 * points account: the amount operated, the account type's value and name, and the values before
 * and after. Rows are linked to a member and card by memberId, cardId and cardNo.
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
 * Chained setters return this; the no-argument constructor lets the mapper build instances
 * reflectively.
 */
@Data
@AllArgsConstructor
@Accessors(chain = true)
@NoArgsConstructor
@Table(name = "mmp_member_account_log")
public class MemberAccountLog implements Serializable {

    /**
     * Explicit value keeps serialized instances compatible across field changes.
     */
    private static final long serialVersionUID = 1L;

    /**
     * id
     */
    @Id
    @KeySql(genId = SnowflakeGenId.class)
    private Long accountLogId;
    /**
     * 会员id
     */
    private Long memberId;
    /**
     * 会员卡id
     */
    private Long cardId;
    /**
     * 会员卡号
     */
    private String cardNo;
    /**
     * 操作积分
     */
    private Integer accountValue;
    /**
     * 积分类型value
     */
    private String accountId;
    /**
     * 积分类型name
     */
    private String accountName;
    /**
     * 旧积分值
     */
    private Integer oldAccountValue;
    /**
     * 新积分值
     */
    private Integer newAccountValue;
    /**
     * 备注
     */
    private String remark;
    /**
     * 创建时间
     */
    private Date createAt;
    /**
     * 创建人
     */
    private Long createBy;

}
