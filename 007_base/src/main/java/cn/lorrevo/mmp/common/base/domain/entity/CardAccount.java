/*
 * Persistent row type for one account held on a card, which tk.mybatis maps to the
 * mmp_card_account table, with Lombok accessors, chainable setters, a builder and constructors.
 * Both cardNo and accountId carry @Id, forming a composite key, and each is filled on insert by
 * the SnowflakeGenId generator named in @KeySql rather than by the database. Use count and count
 * limit are stored side by side with no check between them here.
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
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;
import tk.mybatis.mapper.annotation.KeySql;

/**
 * 卡账户表
 */
@Data
@Accessors(chain = true)
@Builder
@NoArgsConstructor
@AllArgsConstructor
@EqualsAndHashCode(callSuper = false)
@Table(name = "mmp_card_account")
public class CardAccount implements Serializable {
    /**
     * Fixed version so previously serialized instances stay readable after compatible field
     * changes.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 卡号
     */
    @Id
    @KeySql(genId = SnowflakeGenId.class)
    private Long cardNo;
    /**
     * 账户ID
     */
    @Id
    @KeySql(genId = SnowflakeGenId.class)
    private Integer accountId;
    /**
     * 账户额度
     */
    private Integer accountValue;
    /**
     * 账户结束日期
     */
    private Date accountEndDate;
    /**
     * 账户生效日期
     */
    private Date accountStartDate;
    /**
     * 账户使用次数上限
     */
    private Integer accountCountLimit;
    /**
     * 账户使用次数
     */
    private Integer accountUseCount;
    /**
     * 活动ID
     */
    private String campaignId;
    /**
     * 账户分类账户类别
1.Balance，存储wallet，对标原账户
2.Count, 存储Segment Award，累积账户
     */
    private Integer accountClass;
    /**
     * 更新时间
     */
    private Date updateAt;

}
