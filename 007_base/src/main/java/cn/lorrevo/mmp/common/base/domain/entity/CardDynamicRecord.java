/*
 * Maps one row of table mmp_card_dynamic_record to a serializable Lombok bean. With
 * @Accessors(chain = true), each setter returns the object, so setters can be chained; @Builder
 * and both constructors give other ways to build it.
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

@Table(name="mmp_card_dynamic_record")
@Data
@Accessors(chain = true)
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class CardDynamicRecord implements Serializable {
    private static final long serialVersionUID = 1L;

    @Id
    @KeySql(genId = SnowflakeGenId.class)
    private Long cardDynamicRecordId;
    private Long cardNo;
    private Long dynamicCode;
    private Integer status;
    private Date expiredDate;
    private Date createTime;
}
