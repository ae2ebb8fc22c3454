/*
 * Maps one row of table mmp_card_dynamic_archive to a serializable Lombok bean with chained
 * setters, a builder and both constructors. It holds the same card number, code, status and date
 * fields as CardDynamicRecord, plus archiveTime.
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

@Table(name="mmp_card_dynamic_archive")
@Data
@Accessors(chain = true)
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class CardDynamicArchive implements Serializable {
    private static final long serialVersionUID = 1L;

    @Id
    @KeySql(genId = SnowflakeGenId.class)
    private Long cardDynamicArchiveId;
    private Long cardNo;
    private Long dynamicCode;
    private Integer status;
    private Date expiredDate;
    private Date createTime;
    private Date archiveTime;
}
