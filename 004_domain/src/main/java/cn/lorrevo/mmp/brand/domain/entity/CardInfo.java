/*
 * tk.mybatis mapping of one mmp_card_info row, a single card with its number, validity, prefixes,
 * batch and status. Its Long key comes from SnowflakeGenId rather than the database.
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
 * Row of mmp_card_info.
 */
@Data
@Accessors(chain = true)
@NoArgsConstructor
@AllArgsConstructor
@Table(name = "mmp_card_info")
public class CardInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The mapper calls SnowflakeGenId before the insert, so cardId is already set when insert
     * returns.
     */
    @Id
    @KeySql(genId = SnowflakeGenId.class)
    private Long cardId;
    private Integer cardTemplateId;
    private String cardNo;
    private Date validDate;
    private String cardPassword;
    private String cardnumPrefix;
    private String cardnumDynamicPrefix;
    private Integer cardType;
    /**
     * The same batch-number field that CardCouponTemplate holds as cardBatchNo.
     */
    private String cardBatchNo;
    private Integer status;
    private Date createAt;
    private String createBy;
    private Date updateAt;
    private String updateBy;
}
