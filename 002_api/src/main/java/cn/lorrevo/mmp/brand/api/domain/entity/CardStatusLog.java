/*
 * Maps one row of mmp_card_status_log, which records a single card status transition. Each row
 * holds the card and member concerned, the status before and after, and who made the change and
 * when. Lombok supplies the accessors, chained setters and constructors, and @KeySql fills
 * cardActionLogId from SnowflakeGenId on insert.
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
 * 操作日志表
 */
@Table(name = "mmp_card_status_log")
@Data
@Accessors(chain = true)
@NoArgsConstructor
@AllArgsConstructor
public class CardStatusLog implements Serializable {

    /**
     * Fixed serialization version; changing it breaks deserialization of stored instances.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 日志ID
     */
    @Id
    @KeySql(genId = SnowflakeGenId.class)
    private Long cardActionLogId;

    /**
     * 会员ID
     */
    private Long memberId;

    /**
     * 卡片ID
     */
    private Long cardId;

    /**
     * 卡片NO
     */
    private String cardNo;

    /**
     * 转换前卡状态
     */
    private Integer preStatus;

    /**
     * 转换后卡状态
     */
    private Integer nextStatus;

    /**
     * 更新时间
     */
    private Date updateAt;

    /**
     * 更新人ID
     */
    private String updateBy;
}
