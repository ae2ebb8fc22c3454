/*
 * Persistent row type for a campaign win, which tk.mybatis maps to the mmp_campaign_winning_record
 * table, with Lombok supplying accessors, chainable setters that return this, a builder and both
 * constructors. Each record ties a campaign and card to a segment window, an account with its
 * value and validity window, the winning store and BA code. Nothing here checks that the date
 * ranges are ordered, and the key comes from the database's generated keys on insert.
 */
package cn.lorrevo.mmp.common.base.domain.entity;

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
 * 活动中奖记录
 */
@Data
@Accessors(chain = true)
@Builder
@NoArgsConstructor
@AllArgsConstructor
@EqualsAndHashCode(callSuper = false)
@Table(name = "mmp_campaign_winning_record")
public class CampaignWinningRecord implements Serializable {
    /**
     * Fixed version so instances serialized earlier still deserialize after compatible field
     * changes.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    @Id
    @KeySql(useGeneratedKeys = true)
    private Integer campaignWinRecordId;
    /**
     * 活动ID
     */
    private String campaignId;
    /**
     * 卡号
     */
    private Long cardNo;
    /**
     * 档位编号
     */
    private Integer segmentNo;
    /**
     * 档位开始日期
     */
    private Date segmentStartDate;
    /**
     * 档位结束日期
     */
    private Date segmentEndDate;
    /**
     * 账户Id
     */
    private Integer accountId;
    /**
     * 账户值
     */
    private Integer accountValue;
    /**
     * 账户开始时间
     */
    private Date accountStartDate;
    /**
     * 账户结束时间
     */
    private Date accountEndDate;
    /**
     * 中奖门店id
     */
    private String storeId;
    /**
     * 中奖BA
     */
    private String baCode;
    /**
     * 创建时间
     */
    private Date createAt;

}
