package cn.lorrevo.mmp.common.base.domain.entity;

import cn.lorrevo.mmp.common.genid.SnowflakeGenId;

import java.io.Serializable;

import javax.persistence.Id;
import javax.persistence.Table;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;
import tk.mybatis.mapper.annotation.KeySql;

/**
 * Row of table mmp_card_bu_relation keyed by cardNo, which SnowflakeGenId fills on insert when no
 * key is set. Lombok supplies a builder, a no-arg constructor and chained setters that return
 * this, so calls like setBrandId(..).setMemberId(..) can be strung together.
 */
@Data
@Accessors(chain = true)
@Builder
@NoArgsConstructor
@AllArgsConstructor
@Table(name = "mmp_card_bu_relation")
public class CardBuRelation implements Serializable {

    /**
     * Serial ID
     */
    private static final long serialVersionUID = 1L;

    /**
     * Primary Key
     */
    @Id
    @KeySql(genId = SnowflakeGenId.class)
    private Long cardNo;

    /**
     * The internal ID of the brand on the BU side
     */
    private Integer brandId;

    /**
     * The BU brand code
     */
    private String brandCode;

    /**
     * Channel ID
     */
    private Integer channelId;

    /**
     * Channel app ID
     */
    private Integer channelAppId;

    /**
     * Member ID
     */
    private Long memberId;

}
