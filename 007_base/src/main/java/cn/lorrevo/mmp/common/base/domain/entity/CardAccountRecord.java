/*
 * Holds one row of the mmp_card_account_record table as a Lombok bean that tk.mybatis maps to its
 * columns. Setters return the instance for chaining, and rows can be built either through the
 * builder or through either constructor.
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
@Accessors(chain = true)
@NoArgsConstructor
@AllArgsConstructor
@Builder
@Table(name = "mmp_card_account_record")
public class CardAccountRecord implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The mapper fills this key from SnowflakeGenId on insert, so callers need not set it.
     */
    @Id
    @KeySql(genId = SnowflakeGenId.class)
    private Long cardAccountRecordId;

    private Long cardNo;

    private Integer accountId;

    private Integer type;

    private Integer accountValue;

    private Integer oldAccountValue;

    private Integer newAccountValue;

    private Integer accountCountLimit;

    private Integer accountUseCount;

    private Date accountStartDate;

    private Date accountEndDate;

    private String operationType;

    private String operationTypeName;

    private String operationObjectId;

    private Date createAt;

}
