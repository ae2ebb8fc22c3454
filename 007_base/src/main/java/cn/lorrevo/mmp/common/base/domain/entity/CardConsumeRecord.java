/*
 * Row of mmp_card_consume_record that logs one consumption on a card. It holds the new value and
 * count next to their previous values, the operation type and its name, the id of the object acted
 * on, and the creation time.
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
 * 卡消费流水
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@Accessors(chain = true)
@Table(name = "mmp_card_consume_record")
public class CardConsumeRecord implements Serializable {
    private static final long serialVersionUID = 1L;

    @Id
    @KeySql(genId = SnowflakeGenId.class)
    private Long cardConsumeRecordId;

    private Long cardNo;

    private Integer consumeValue;

    private Integer consumeNumber;

    /**
     * The old values sit beside consumeValue and consumeNumber so one row keeps both the before
     * and after state; the difference itself is not stored.
     */
    private Integer oldConsumeValue;

    private Integer oldConsumeNumber;

    private String operationType;

    private String operationTypeName;

    private String operationObjectId;

    private Date createAt;
}
