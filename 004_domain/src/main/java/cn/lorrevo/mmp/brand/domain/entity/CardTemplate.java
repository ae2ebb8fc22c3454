/*
 * Maps one row of mmp_card_template: card number prefix and length, validity dates, type, batch
 * number, counts and audit fields. Lombok generates accessors, chainable setters and both
 * constructors.
 */
package cn.lorrevo.mmp.brand.domain.entity;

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
 * Row of mmp_card_template.
 */
@Data
@Accessors(chain = true)
@NoArgsConstructor
@AllArgsConstructor
@Table(name = "mmp_card_template")
public class CardTemplate implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * On insert tk.mybatis writes the database-generated key back into this field. Before the row
     * is saved it is null.
     */
    @Id
    @KeySql(useGeneratedKeys = true)
    private Integer cardTemplateId;
    private String cardTemplateName;
    private String cardnumPrefix;
    private Integer cardmumLength;
    private Date templateStartDate;
    private Date templateEndDate;
    private Integer cardType;
    private String cardBatchNo;
    private Integer generatedNumber;
    private Integer cardmumLimit;
    private Date createAt;
    private String createBy;
    private Date updateAt;
    private String updateBy;
    private Integer status;
}
