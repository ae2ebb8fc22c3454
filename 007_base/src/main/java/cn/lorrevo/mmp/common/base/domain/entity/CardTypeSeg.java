/*
 * Maps one row of table mmp_card_type_seg, pairing a card type with a segment number and a
 * creation time; Lombok supplies accessors, chaining setters that return the object, a builder,
 * both constructors, toString and equality over all three fields.
 */
package cn.lorrevo.mmp.common.base.domain.entity;

import cn.lorrevo.mmp.common.genid.SnowflakeGenId;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Table;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;
import tk.mybatis.mapper.annotation.KeySql;

@ToString
@EqualsAndHashCode
@Getter
@Setter
@Builder
@NoArgsConstructor
@AllArgsConstructor
@Accessors(chain = true)
@Table(name = "mmp_card_type_seg")
public class CardTypeSeg implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Marked as a key column together with segmentNo, so the pair, not either field alone,
     * identifies a row.
     */
    @Id
    @KeySql(genId = SnowflakeGenId.class)
    private String cardType;

    @Id
    @KeySql(genId = SnowflakeGenId.class)
    private Integer segmentNo;

    /**
     * Not a key column, yet it still takes part in equals and hashCode, so two objects with the
     * same key but different timestamps are unequal.
     */
    private Date createdAt;

}
