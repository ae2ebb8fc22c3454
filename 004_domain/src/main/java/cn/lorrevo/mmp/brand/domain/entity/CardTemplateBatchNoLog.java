/*
 * Maps one row of the batch number log table through Lombok-generated accessors, chainable setters
 * and both constructors, recording for a template batch how many cards were generated and how many
 * are left.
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
 * Row of mmp_card_template_batch_no_log.
 */
@Data
@Accessors(chain = true)
@NoArgsConstructor
@AllArgsConstructor
@Table(name = "mmp_card_template_batch_no_log")
public class CardTemplateBatchNoLog implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Filled at insert by the mapper's KeySql generator, using the domain module's SnowflakeGenId.
     */
    @Id
    @KeySql(genId = SnowflakeGenId.class)
    private Long cardBatchNoLogId;
    private Integer cardTemplateId;
    private String cardBatchNo;
    private Integer generatedNumber;
    private Integer leftNumber;
    private Date createAt;
    private String createBy;
}
